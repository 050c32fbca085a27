/*
 * Bundles a numeric case code and a target object into one no-argument function. Its invoke
 * dispatches on the code, casts the target to the type that case expects and runs one small
 * action. The cases include returning system services, building serialization descriptors, sending
 * a remote action's intent and launching view-model coroutines. Two larger cases decode GIF and
 * SVG sources into drawables. A code paired with the wrong target type fails with
 * ClassCastException at the cast, and cases run only for their side effects return Unit.
 */
package app.ui2

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.os.Build
import android.support.v4.media.session.r_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import animation.MovieDrawable
import app.content.CompassState
import descriptorbuilder.DescriptorFactory
import app.type.ContextDescriptor
import descriptors.OpenPolymorphicKind
import descriptors.SealedPolymorphicKind
import events.EventWriter
import events.ReplayEventSink
import features.FeatureHost
import focus.FocusSearch
import focus.FocusableNode
import geometry.PackedOffset
import graphics.LayerRecorder
import images.DecoderSource
import app.image.decode.DrawableResult
import images.SourceDecoder
import imaging.ToneMapper
import io.sentry.android.core.e0_2
import ir.obronix.android.MainActivity
import kotlinx.coroutines.launch
import app.compose.lambdas.LambdaDispatcher
import material.PanelState
import material.ThemeTokens
import app.actions.NavigateAction
import nodes.NodeResult
import nodes.ScopedResource
import platform.ActivityOptionsHelper
import reader.ContentViewModel
import replay.ReplayContext
import replay.ReplaySettings
import app.compose.SelectionCallback
import sensors.SensorManagerHelper
import serializers.PolymorphicTypeSerializer
import serializers.SealedDescriptorBuilder
import serializers.SealedTypeSerializer
import services.NotificationManagerHelper
import services.ShortcutManagerHelper
import sizing.Dimensions
import state.MutableIntValue
import streams.StreamUtils
import svg.RenderDefaults
import svg.RenderState
import svg.SvgParser
import svg.SvgRenderer
import svg.SvgRoot
import svg.ViewBox
import textinput.InputConnectionFactory
import app.holder.RequestChannel
import app.util2.AppUtils
import widgets.LazyMeasureResult
import app.tasks2.TimerState
import java.util.Stack
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import f1.*

class TaskInvoker(@JvmField val type: Int, @JvmField val target: Any) : Function0<Any?> {
    // Dispatch uses type alone. Codes 0 to 28 have their own branches, and any other code falls to
    // the else branch, which expects a SensorManagerHelper.
    override fun invoke(): Any? {
        return when (type) {
            // Maps the offset only when the packed value is specified and not empty; otherwise the
            // result is null.
            0 -> with(target as OffsetAnchor) {
                // 9205357640488583168L packs two NaN floats: the unspecified value
                if (offsetState.value.packedValue != 9205357640488583168L &&
                    !PackedOffset.isEmpty(offsetState.value.packedValue)
                ) {
                    mapper.map(offsetState.value.packedValue)
                } else {
                    null
                }
            }
            1 -> (target as ReplayContext).resolve()
            // Each call creates a new sink from the settings.
            2 -> ReplayEventSink(target as ReplaySettings)
            3 -> (target as FeatureHost).graph.module.provider.get()
            4 -> (target as LayerRecorder).record()
            5 -> (target as ScopedResource).close()
            6 -> {
                val actionIntent = (target as RemoteAction).actionIntent
                // From API 34, the intent is sent with basic ActivityOptions passed through the
                // helper that allows a background activity start. A cancelled intent is caught and
                // logged there instead of being thrown.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(
                            ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        e0_2.c("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    // Below API 34 the intent is sent without options, so a CanceledException here
                    // propagates to the caller.
                    actionIntent.send()
                }
                Unit
            }
            7 -> with(target as SelectionCallback) {
                // Calls the callback with the code 2 and no payload, then returns Unit.
                invoke(2, null)
                Unit
            }
            8 -> with(target as FocusableNode) {
                // A detached node is not searched, and NodeResult.NONE is returned instead.
                if (isAttached) {
                    FocusSearch.find(this)
                } else {
                    NodeResult.NONE
                }
            }
            9 -> with(target as NavigateAction) {
                invoke()
                Unit
            }
            // Only the exact, case-sensitive string juz starts the counter at 1; any other string
            // starts it at 0.
            10 -> if ((target as String) == "juz") MutableIntValue(1) else MutableIntValue(0)
            // True only when the flags are enabled and not locked.
            11 -> with(target as LockedFlags) { enabled && !locked }
            12 -> with(target as PolymorphicTypeSerializer) {
                // Builds an open polymorphic descriptor with no type parameters. Its builder is a
                // LambdaDispatcher with code 17 bound to this serializer, and the descriptor is
                // paired with the serializer's base class.
                ContextDescriptor(
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic",
                        OpenPolymorphicKind,
                        emptyArray(),
                        LambdaDispatcher(17, this)
                    ),
                    baseClass
                )
            }
            // Builds a sealed polymorphic descriptor under a fixed serial name. The builder
            // receives the sealed serializer and the argument 0.
            13 -> DescriptorFactory.build(
                "ir.obronix.android.core.datastore.model.DataStoreQueueItem",
                SealedPolymorphicKind,
                emptyArray(),
                SealedDescriptorBuilder(target as SealedTypeSerializer, 0)
            )
            14 -> {
                val decoder = target as SourceDecoder
                val imageSource = decoder.source
                val options = decoder.options
                // The source is wrapped and buffered, and use closes it after Movie has read the
                // stream, even if decoding throws.
                val bufferedSource = StreamUtils.buffer(DecoderSource(imageSource.source()))
                val movie = bufferedSource.use { Movie.decodeStream(it.inputStream()) }

                // A null movie, or one whose width or height is zero or negative, is rejected with
                // IllegalStateException.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }

                // An opaque movie with RGB 565 allowed uses RGB_565. Otherwise, a HARDWARE request
                // on API 26 or later becomes ARGB_8888. In every other case the requested config
                // is kept.
                val config = if (movie.isOpaque && options.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && options.config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.config
                }

                val drawable = MovieDrawable(movie, config, options.scale)

                val parameters = options.parameters
                kotlin.jvm.internal.k.C(parameters.entries["coil#repeat_count"])
                drawable.repeatCount = -1
                kotlin.jvm.internal.k.C(parameters.entries["coil#animation_start_callback"])
                kotlin.jvm.internal.k.C(parameters.entries["coil#animation_end_callback"])
                kotlin.jvm.internal.k.C(parameters.entries["coil#animated_transformation"])

                // The drawable gets no transformation, unchanged tone mapping and shareable set to
                // false. It is then invalidated so the next draw uses these settings.
                with(drawable) {
                    transformation = null
                    toneMapper = ToneMapper.UNCHANGED
                    shareable = false
                    invalidateSelf()
                }

                DrawableResult(drawable, false)
            }
            15 -> {
                val decoder = target as SourceDecoder
                val imageSource = decoder.source
                val options = decoder.options
                val source = imageSource.source()
                // use closes the source once parsing returns or throws.
                val svg = source.use { r_2.O(it.inputStream()) }

                // A document without a root element fails with IllegalArgumentException. The same
                // check is repeated before each later root access.
                val root = svg.b as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.viewBox
                // The intrinsic size comes from the viewBox when one is set; e.g. a viewBox of 0 0
                // 24 24 gives 24 by 24. Without a viewBox, the document's own width and height are
                // used.
                val bounds = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.left, viewBox.top, viewBox.right(), viewBox.bottom())
                }

                val svgWidth: Float
                val svgHeight: Float
                if (bounds != null) {
                    svgWidth = bounds.width()
                    svgHeight = bounds.height()
                } else {
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgWidth = svg.H().width
                    if (svg.b == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgHeight = svg.H().height
                }

                val outScale = options.scale
                val outSize = options.size

                // When the original size is requested, the intrinsic size is used, and any side
                // that is zero or negative becomes 512. Otherwise, each requested dimension is
                // converted to pixels using the scale.
                val dstSize = if (outSize == Dimensions.ORIGINAL) {
                    Pair(
                        if (svgWidth > 0f) svgWidth else 512f,
                        if (svgHeight > 0f) svgHeight else 512f,
                    )
                } else {
                    Pair(
                        AppUtils.toPx(outSize.width, outScale),
                        AppUtils.toPx(outSize.height, outScale),
                    )
                }
                val dstWidth = dstSize.first
                val dstHeight = dstSize.second

                val bitmapWidth: Int
                val bitmapHeight: Int
                // With a positive intrinsic size, one multiplier is applied to both sides so the
                // aspect ratio holds. Scale ordinal 0 takes the larger ratio and ordinal 1 the
                // smaller. E.g. a 20 by 10 image with a 100 by 100 target gives ratios 5 and 10,
                // so ordinal 1 yields 100 by 50 and ordinal 0 yields 200 by 100. Products are
                // truncated toward zero.
                if (svgWidth > 0f && svgHeight > 0f) {
                    val widthPercent = dstWidth / svgWidth
                    val heightPercent = dstHeight / svgHeight
                    val multiplier = when (options.scale.ordinal) {
                        0 -> max(widthPercent, heightPercent)
                        1 -> min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()
                } else {
                    // Without a positive intrinsic size, the target size is rounded and used
                    // directly.
                    bitmapWidth = dstWidth.roundToInt()
                    bitmapHeight = dstHeight.roundToInt()
                }

                // If the document had no viewBox but does have a positive size, a viewBox covering
                // that size is added. The 100% width and height set next then scale the content to
                // the bitmap's viewport.
                if (bounds == null && svgWidth > 0f && svgHeight > 0f) {
                    val element = svg.b as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                    element.viewBox = ViewBox(0f, 0f, svgWidth, svgHeight)
                }
                val widthRoot = svg.b as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                widthRoot.width = SvgParser.parseLength("100%")
                val heightRoot = svg.b as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = SvgParser.parseLength("100%")

                // A null config, or HARDWARE on API 26 or later, becomes ARGB_8888. A hardware
                // bitmap is immutable, and constructing a Canvas on it throws.
                val requestedConfig = options.config
                val bitmapConfig =
                    if (requestedConfig == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestedConfig == Bitmap.Config.HARDWARE)) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        requestedConfig
                    }
                // createBitmap throws IllegalArgumentException if either dimension is zero or
                // less.
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig)
                kotlin.jvm.internal.k.C(options.parameters.entries["coil#css"])

                val canvas = Canvas(bitmap)
                val canvasWidth = canvas.width.toFloat()
                val canvasHeight = canvas.height.toFloat()
                val canvasBox = ViewBox(0f, 0f, canvasWidth, canvasHeight)

                // Renderer setup follows a fixed order. It creates a fresh state and state stack,
                // applies the default style, and resets clip and overflow. Next it pushes a copy
                // of the state and creates the matrix and parent stacks. Finally it applies the
                // root's overflow before beginRender.
                val renderer = SvgRenderer()
                renderer.canvas = canvas
                renderer.document = svg
                val documentRoot = svg.b as SvgRoot?
                if (documentRoot == null) {
                    e0_2.p("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = documentRoot.viewBox
                    val preserveAspectRatio = documentRoot.preserveAspectRatio
                    renderer.state = RenderState()
                    renderer.stateStack = Stack<RenderState>()
                    renderer.updateStyle(renderer.state as RenderState, RenderDefaults.create())
                    val state = renderer.state as RenderState
                    state.clipRect = null
                    state.overflow = false
                    (renderer.stateStack as Stack<RenderState>).push(RenderState(state))
                    renderer.matrixStack = Stack<Any>()
                    renderer.parentStack = Stack<Any>()
                    val overflow = documentRoot.overflow
                    if (overflow != null) {
                        (renderer.state as RenderState).overflow = overflow
                    }
                    renderer.beginRender()

                    // The viewport starts as the full canvas, and the root's width and height are
                    // resolved against the canvas dimensions.
                    val viewPort = ViewBox(canvasBox)
                    val rootWidth = documentRoot.width
                    if (rootWidth != null) {
                        viewPort.width = rootWidth.resolve(renderer, viewPort.width)
                    }
                    val rootHeight = documentRoot.height
                    if (rootHeight != null) {
                        viewPort.height = rootHeight.resolve(renderer, viewPort.height)
                    }
                    // The document is drawn into the bitmap's canvas using the root viewBox and
                    // preserveAspectRatio. endRender then closes the pass.
                    renderer.render(documentRoot, viewPort, rootViewBox, preserveAspectRatio)
                    renderer.endRender()
                }

                // The bitmap is wrapped with the context's resources, and the result is flagged
                // true, whereas the GIF branch passes false.
                val drawable = BitmapDrawable(options.context.resources, bitmap)
                DrawableResult(drawable, true)
            }
            16 -> with(target as NotificationManagerHelper) {
                // The not-null assertion throws NullPointerException if the service lookup returns
                // null; the same holds for the shortcut and sensor cases.
                this.application.getSystemService(NotificationManager::class.java)!!
            }
            17 -> with(target as ShortcutManagerHelper) {
                this.application.getSystemService(ShortcutManager::class.java)!!
            }
            // The view is cast to View, and the input method service is taken from its context.
            18 -> with(target as RequestChannel) {
                (this.view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            19 -> with(target as InputConnectionFactory) {
                // Creates a basic input connection on the view with full-editor mode off.
                BaseInputConnection(this.view, false)
            }
            20 -> with(target as ContentViewModel) {
                // Launches advance in the view model's scope and returns Unit at once. The work
                // runs asynchronously and is cancelled when that scope is cleared.
                viewModelScope.launch {
                    advance()
                }
                Unit
            }
            21 -> (target as MainActivity).run {
                // Gets the activity's current view model and launches its apply in that view
                // model's own scope.
                val viewModel = current()
                viewModel.viewModelScope.launch {
                    viewModel.apply()
                }
                Unit
            }
            // True when the heading is within 3 of the target in either direction. E.g. 10 against
            // 12.5 differs by 2.5 and counts as close, while 10 against 13 does not.
            22 -> with(target as CompassState) { abs(this.heading - this.targetHeading) < 3.0f }
            23 -> with(target as NavigateAction) {
                invoke()
                Unit
            }
            24 -> with(target as TimerState) {
                // Runs the finish callback if one is set, and returns true either way.
                onFinished?.invoke()
                true
            }
            25 -> with(target as LazyMeasureResult) {
                val firstInfo = current
                // Returns spacing plus the current value as a float only when the current value
                // exceeds the threshold; otherwise the result is null. E.g. current 5, threshold 3
                // and spacing 8 give 13.0.
                if (firstInfo.intValue > threshold.intValue) {
                    metrics.value
                    return@with (spacing() + firstInfo.intValue).toFloat()
                }
                null
            }
            26 -> with(target as EventWriter) {
                // Derives a new client from the existing one with retries on connection failure
                // turned off. The original client keeps its own settings.
                this.client.newBuilder().retryOnConnectionFailure(false).build()
            }
            27 -> (target as PanelState).snapshot()
            28 -> (target as ThemeTokens).values.value
            else -> with(target as SensorManagerHelper) {
                this.application.getSystemService(SensorManager::class.java)!!
            }
        }
    }
}
