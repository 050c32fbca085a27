/*
 * Collects standalone static helpers: a map write, a resource closer, named field writes through a
 * Codec, size sums, a view-model lookup, a cache-directory check, and Path and Canvas drawing
 * helpers. The drawing helpers use bit masks to choose between the value passed in and a default.
 * They share state through the shape or canvas scope they are given: a RectF, a radii array and a
 * stroke paint are created on first use and then reused, so successive calls on the same shape or
 * scope affect one another.
 */
package android.support.v4.media

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.lifecycle.h1_2
import androidx.lifecycle.j1_2
import app.task.ExecutorCloser
import com.google.android.gms.internal.measurement.f4_2
import com.google.protobuf.y_2
import drawing.DrawStyle
import drawing.DrawerActions
import drawing.FillStyle
import drawing.ProviderLambda
import geometry.RectBounds
import geometry.RoundedBounds
import geometry.Sizes
import graphics.CopyEvent
import graphics.GraphicsChecks
import graphics.ImageData
import graphics.ScrollState
import graphics.TimeConverter
import holder.ViewModelHolder
import io.sentry.SentryLevel
import io.sentry.w0_2
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import layout.NodeDrawScope
import model.Entry
import model.Value
import androidx.compose.runtime.Composer
import serialization.Codec
import resources.StringResources
import viewmodel.ViewModelArgs
import f1.*

/**
 * The members of the shrinker's outlined helpers (d_2) that copy libraries' internals or stand on
 * classes that stand nowhere: Compose's AndroidPath and CanvasDrawScope bodies, Sentry's serializer
 * and cache-dir check, protobuf and measurement sizes, the view-model provider's get, a closer of
 * resources; out of the build (see not-built.txt).
 */
object d_2LibraryParts {
    @JvmStatic
    fun F(map: LinkedHashMap<Any?, Any?>, key: String?, entry: Entry?): LinkedHashSet<Any?> {
        // put replaces any entry already stored under the key; LinkedHashMap also accepts a null
        // key.
        map.put(key, entry)
        // The returned set is new and empty. It holds nothing from the map.
        return LinkedHashSet()
    }

    // The branches are tried in order and the first match ends the when, so each argument gets
    // exactly one close or release call.
    @JvmStatic
    @Throws(Exception::class)
    fun G(resource: AutoCloseable?) {
        // A null argument matches no branch and throws IllegalArgumentException.
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> ExecutorCloser.close(resource)
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            is DrmManagerClient -> resource.release()
            is ContentProviderClient -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    // Looks up the key and writes it as one named field through the Codec, passing the logger on
    // to the value writer.
    @JvmStatic
    @Throws(IOException::class)
    fun I(map: HashMap<Any?, Any?>, key: String?, writer: Codec, name: String?, logger: w0_2?) {
        // A missing key gives null, and the null is still written under the given name.
        val value = map[key]
        writer.writeName(name)
        writer.writeValue(logger, value)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun J(map: ConcurrentHashMap<Any, Any>, key: String, writer: Codec, name: String?, logger: w0_2?) {
        // ConcurrentHashMap.get throws NullPointerException on a null key, and the non-null
        // parameter type keeps Kotlin callers from passing one. A missing key gives null, which is
        // still written under the name.
        val value = map[key]
        writer.writeName(name)
        writer.writeValue(logger, value)
    }

    @JvmStatic
    fun L(i: Int, i1: Int, i2: Int): Int {
        // The result is x0(i) * i1 + i2 in Int arithmetic, so a product that is too large wraps
        // around without an error.
        return f4_2.x0(i) * i1 + i2
    }

    @JvmStatic
    fun M(i: Int, i1: Int, i2: Int, i3: Int): Int {
        // W(i) and the three values are summed in Int arithmetic and wrap on overflow.
        return y_2.W(i) + i1 + i2 + i3
    }

    @JvmStatic
    fun a(provider: j1_2, classRef: kotlin.jvm.internal.e_2, args: ViewModelArgs?): h1_2 {
        // The class reference is resolved by ViewModelHolder before it reaches provider.c together
        // with args.
        return provider.c(ViewModelHolder.resolve(classRef), args)
    }

    @JvmStatic
    fun b(logger: w0_2, cacheDirPath: String?): Boolean {
        // A null or empty path counts as missing. It is logged at INFO level and false is
        // returned.
        if (cacheDirPath != null && !cacheDirPath.isEmpty()) {
            return true
        }
        logger.d(SentryLevel.INFO, "No cached dir path is defined in options.")
        return false
    }

    @JvmStatic
    fun d(targetShape: CopyEvent, otherShape: CopyEvent?) {
        // The target's path is read before the check, so a failing second shape leaves the
        // target's path unchanged.
        val path = targetShape.path
        // A null or non-CopyEvent second shape throws instead of being skipped.
        if (otherShape !is CopyEvent) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        // Zero bits decode to 0.0f, so the other path is added with no offset.
        path.addPath(otherShape.path, Float.fromBits(0L.toInt()), Float.fromBits(0L.toInt()))
    }

    @JvmStatic
    fun e(shape: CopyEvent, rect: RectBounds) {
        val left = rect.left
        val bottom = rect.bottom
        val right = rect.right
        val top = rect.top
        // Any NaN edge is reported before the rect is touched. Path.addRect would otherwise take
        // the NaN coordinates silently.
        if (java.lang.Float.isNaN(left) || java.lang.Float.isNaN(top) || java.lang.Float.isNaN(right) || java.lang.Float.isNaN(bottom)) {
            GraphicsChecks.fail("Invalid rectangle, make sure no value is NaN")
        }
        // The RectF is created once and kept on the shape, so repeated calls reuse it.
        if (shape.rect == null) {
            shape.rect = RectF()
        }
        val rectF = shape.rect!!
        // RectF.set takes left, top, right, bottom, so the fields read above are passed here in
        // that order.
        rectF.set(left, top, right, bottom)
        val path = shape.path
        // Path keeps its earlier contours, so each call adds one more rectangle, wound
        // counter-clockwise, instead of replacing the last.
        path.addRect(shape.rect!!, Path.Direction.CCW)
    }

    @JvmStatic
    fun f(shape: CopyEvent, roundRect: RoundedBounds) {
        if (shape.rect == null) {
            shape.rect = RectF()
        }
        val rectF = shape.rect!!
        val h = roundRect.bottomLeftRadius
        val g = roundRect.bottomRightRadius
        val f = roundRect.topRightRadius
        val e = roundRect.topLeftRadius
        rectF.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        // The radii array is created once and then overwritten on each call.
        if (shape.radii == null) {
            shape.radii = FloatArray(8)
        }
        val floatArray = shape.radii!!
        // Each corner radius packs x in the high 32 bits and y in the low 32 bits.
        // Path.addRoundRect expects eight floats as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, which is the order filled here.
        floatArray[0] = Float.fromBits((e shr 32).toInt())
        // Example: a radius packed as 0x4080000040000000 gives x 4.0f from the high half and y
        // 2.0f from the low half.
        floatArray[1] = Float.fromBits(e.toInt())
        floatArray[2] = Float.fromBits((f shr 32).toInt())
        floatArray[3] = Float.fromBits(f.toInt())
        floatArray[4] = Float.fromBits((g shr 32).toInt())
        floatArray[5] = Float.fromBits(g.toInt())
        floatArray[6] = Float.fromBits((h shr 32).toInt())
        floatArray[7] = Float.fromBits(h.toInt())
        val path = shape.path
        val rectF2 = shape.rect!!
        val floatArray2 = shape.radii!!
        path.addRoundRect(rectF2, floatArray2, Path.Direction.CCW)
    }

    // Example: mask 0x30 draws at the source size with alpha 1.0f, whatever dstSize and alpha were
    // passed.
    @JvmStatic
    fun h(
        drawScope: DrawerActions,
        image: ImageData,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ScrollState?,
        filterQuality: Int,
        mask: Int,
    ) {
        // The source offset is always 0. Bit 0x10 makes the destination size equal the source
        // size, bit 0x20 forces full alpha, and bit 0x200 forces filter quality 1.
        drawScope.drawImage(
            image,
            0L,
            srcSize,
            if ((mask and 0x10) != 0) srcSize else dstSize,
            if ((mask and 0x20) != 0) 1.0f else alpha,
            colorFilter,
            if ((mask and 0x200) != 0) 1 else filterQuality,
        )
    }

    @JvmStatic
    fun i(scope: NodeDrawScope, brush: TimeConverter?, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) {
        var lineAlpha = alpha
        // Bit 0x40 ignores the given alpha and draws fully opaque.
        if ((mask and 0x40) != 0) {
            // Example: mask 0x40 with alpha 0.5f draws the line at 1.0f.
            lineAlpha = 1.0f
        }
        val canvasScope = scope.canvasScope
        val canvas = canvasScope.params.canvas
        var strokePaint = canvasScope.strokePaint
        // The stroke paint is created once per canvas scope and cached. Later calls only change
        // the properties that differ.
        if (strokePaint == null) {
            strokePaint = TimeConverter.createPaint()
            strokePaint.applyStyle(1)
            canvasScope.strokePaint = strokePaint
        }
        // The wrapper's paint is cast to android.graphics.Paint, so its raw alpha, stroke width,
        // miter and filter flag can be compared before any setter runs.
        val androidPaint = strokePaint.paint as Paint
        if (brush != null) {
            // With a brush, the brush itself applies the alpha and the canvas size to the paint.
            brush.applyTo(lineAlpha, canvasScope.context.getSize(), strokePaint)
        } else if (androidPaint.alpha / 255.0f != lineAlpha) {
            strokePaint.applyAlpha(lineAlpha)
        }
        // Any color filter or blend mode left by an earlier draw is reset, so each line starts
        // from the same state.
        if (strokePaint.colorFilter != null) {
            strokePaint.applyColorFilter(null)
        }
        // Blend mode 3, cap 0 and join 0 are the values every line is reset to, whatever an
        // earlier draw left.
        if (strokePaint.blendMode != 3) {
            strokePaint.applyBlendMode(3)
        }
        if (androidPaint.strokeWidth != strokeWidth) {
            strokePaint.applyStrokeWidth(strokeWidth)
        }
        // The miter is written straight to the Android paint, not through the wrapper.
        if (androidPaint.strokeMiter != 4.0f) {
            androidPaint.strokeMiter = 4.0f
        }
        if (strokePaint.strokeCap() != 0) {
            strokePaint.applyStrokeCap(0)
        }
        if (strokePaint.strokeJoin() != 0) {
            strokePaint.applyStrokeJoin(0)
        }
        // Filter quality 1 is set only when bitmap filtering is off; a paint that already filters
        // is left as it is.
        if (!androidPaint.isFilterBitmap) {
            strokePaint.applyFilterQuality(1)
        }
        // start and end each travel as a single Long offset to the canvas.
        canvas.drawLine(start, end, strokePaint)
    }

    @JvmStatic
    fun m(scope: NodeDrawScope, brush: TimeConverter?, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        // Bit 2 draws from the scope's origin instead of topLeft.
        val offset = if ((mask and 2) != 0) 0L else topLeft
        // Bit 4 sizes the rect from the scope size and the chosen offset through d_2.c, bit 8
        // forces alpha 1.0f, and bit 0x10 swaps style for FillStyle.DEFAULT. Example: mask 6 draws
        // from 0 with size d_2.c(getSize(), 0).
        scope.drawRect(
            brush,
            offset,
            if ((mask and 4) != 0) d_2.c(scope.getSize(), offset) else size,
            if ((mask and 8) != 0) 1.0f else alpha,
            if ((mask and 0x10) != 0) FillStyle.DEFAULT else style,
        )
    }

    @JvmStatic
    fun o(scope: NodeDrawScope, brush: TimeConverter?, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val offset = if ((mask and 2) != 0) 0L else topLeft
        // Bits 2 and 4 work as in m, but alpha is always 1.0f and the style default is bit 0x20
        // rather than 0x10. The corner radius is passed on as given.
        scope.drawRoundRect(
            brush,
            offset,
            if ((mask and 4) != 0) d_2.c(scope.getSize(), offset) else size,
            cornerRadius,
            1.0f,
            if ((mask and 0x20) != 0) FillStyle.DEFAULT else style,
        )
    }

    @JvmStatic
    fun r(i: Int, i1: Int, i2: Int): Int {
        // The result is g0(i) + i1 + i2, with Int wraparound.
        return f4_2.g0(i) + i1 + i2
    }

    @JvmStatic
    fun s(i: Int, i1: Int, i2: Int, i3: Int): Int {
        // The same sum as r with one more term, with Int wraparound.
        return f4_2.g0(i) + i1 + i2 + i3
    }

    @JvmStatic
    fun z(s1: String?, first: Value?, s2: String?, second: Value?): String {
        // The pieces are joined in argument order; a null s2 or Value is appended as the text
        // null.
        return StringBuilder(s1).append(first).append(s2).append(second).toString()
    }
}
