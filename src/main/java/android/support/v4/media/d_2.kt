/*
 * Gathers small static helpers for compiled callers: appending ints, longs, chars and strings to a
 * StringBuilder, a few integer formulas, code-to-name mappings, and wrappers around Compose
 * DrawScope calls. Each draw wrapper receives colours, points and sizes as Longs, unpacks them
 * through the private helpers at the end, and reads a bit mask to use a default in place of a
 * passed argument. Where no mask bit covers a nullable style or brush, the argument is asserted
 * non-null, so a null throws.
 */
package android.support.v4.media

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.runtime.Composer
import resources.StringResources
import f1.*

/**
 * The shrinker's outlined helpers: string building, Compose's DrawScope calls with their default
 * arguments chosen by a mask (colours, offsets and sizes in their packed Long form, as compiled
 * code passes them), a replace group around a string resource. The members that copy libraries'
 * internals stand in d_2LibraryParts (out).
 */
object d_2 {
    @JvmStatic
    fun A(builder: StringBuilder, i: Int, s1: String?): String {
        builder.append(i)
        builder.append(s1)
        return builder.toString()
    }

    @JvmStatic
    fun B(builder: StringBuilder, s1: String?, c: Char): String {
        builder.append(s1)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun C(builder: StringBuilder, s1: String?, s2: String?): String {
        builder.append(s1)
        builder.append(s2)
        return builder.toString()
    }

    @JvmStatic
    fun D(s1: String?, i: Int, s2: String?, s3: String?, s4: String?): StringBuilder {
        return StringBuilder(s1).append(i).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun E(s1: String?, s2: String?, s3: String?): StringBuilder {
        return StringBuilder(s1).append(s2).append(s3)
    }

    @JvmStatic
    fun H(builder: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?) {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
    }

    @JvmStatic
    fun K(o: Any?): Boolean {
        return o != null
    }

    @JvmStatic
    fun N(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return i * i1 / i2 + i3
    }

    @JvmStatic
    fun O(i: Int): String {
        return when (i) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    // Subtracts two points packed as two float bit patterns in one long
    @JvmStatic
    fun c(packedA: Long, packedB: Long): Long {
        // shr 32 brings the high word (x) down and toInt keeps it, while the low word (y) is
        // masked first; a at (5, 3) minus b at (2, 1) gives (3, 2).
        val dx = Float.fromBits((packedA shr 32).toInt()) - Float.fromBits((packedB shr 32).toInt())
        val dy = Float.fromBits((packedA and 0xFFFFFFFFL).toInt()) - Float.fromBits((packedB and 0xFFFFFFFFL).toInt())
        // y's bits are masked to 32 before the or, because a negative y widens to a Long with ones
        // in the high word.
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun g(drawScope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        drawScope.drawCircle(
            color(color),
            if ((mask and 2) != 0) drawScope.size.minDimension / 2.0f else radius,
            if ((mask and 4) != 0) drawScope.center else offset(center),
            style = if ((mask and 0x10) != 0) Fill else style!!,
        )
    }

    @JvmStatic
    fun j(drawScope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
        drawScope.drawLine(color(color), offset(start), offset(end), strokeWidth, strokeCap(if ((mask and 0x10) != 0) 0 else cap))
    }

    /**
     * DrawScope.drawLine with a brush; bit 0x40 of the mask leaves the alpha at its default (fully
     * opaque). The copy of its body on CanvasDrawScope's stroke paint stands in d_2LibraryParts.
     */
    @JvmStatic
    fun i(drawScope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) {
        drawScope.drawLine(brush, offset(start), offset(end), strokeWidth, alpha = if ((mask and 0x40) != 0) 1.0f else alpha)
    }

    @JvmStatic
    fun k(drawScope: DrawScope, path: Path, brush: Brush?, alpha: Float, style: DrawStyle?, mask: Int) {
        drawScope.drawPath(
            path,
            brush!!,
            if ((mask and 4) != 0) 1.0f else alpha,
            if ((mask and 8) != 0) Fill else style!!,
            blendMode = blendMode(if ((mask and 0x20) != 0) 3 else 0),
        )
    }

    @JvmStatic
    fun l(drawScope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
        drawScope.drawPath(path, color(color), style = if ((mask and 8) != 0) Fill else style!!)
    }

    @JvmStatic
    fun n(drawScope: DrawScope, color: Long, size: Long, alpha: Float, mask: Int) {
        // Bit 4 draws over the whole area: c with 0L subtracts (0, 0), so the packed width and
        // height come back unchanged.
        val rectSize = if ((mask and 4) != 0) c(packed(drawScope.size.width, drawScope.size.height), 0L) else size
        val blendMode = if ((mask and 0x40) != 0) 3 else 0
        // The rectangle always starts at the origin and is filled; bit 8 makes alpha 1 and bit
        // 0x40 passes 3 to blendMode.
        drawScope.drawRect(color(color), Offset.Zero, size(rectSize), if ((mask and 8) != 0) 1.0f else alpha, Fill, blendMode = blendMode(blendMode))
    }

    @JvmStatic
    fun p(drawScope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        drawScope.drawRoundRect(
            color(color), offset(if ((mask and 2) != 0) 0L else topLeft), size(size),
            CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt())), style!!,
        )
    }

    @JvmStatic
    fun q(i: Int): Int {
        var result = 1
        if (i != 1) {
            result = 2
            if (i != 2) {
                result = 3
                if (i != 3) {
                    if (i != 4) {
                        throw NullPointerException()
                    }
                    return 4
                }
            }
        }
        return result
    }

    @JvmStatic
    fun t(i: Int, list: List<*>, i1: Int): Int {
        // Adds before multiplying: a list hashing to 10 with i 2 and i1 3 gives 36; a result past
        // the Int range wraps.
        return (list.hashCode() + i) * i1
    }

    @JvmStatic
    fun u(i: Int, i1: Int, s1: String?, s2: String?, s3: String?): String {
        // Interleaves the strings and ints as s1, i, s2, i1, s3.
        return StringBuilder(s1).append(i).append(s2).append(i1).append(s3).toString()
    }

    @JvmStatic
    fun v(l: Long, s1: String?, builder: StringBuilder): String {
        builder.append(l)
        builder.append(s1)
        return builder.toString()
    }

    @JvmStatic
    fun w(composer: Composer, i: Int, resId: Int, resourceComposer: Composer, z: Boolean): String {
        composer.X(i)
        val text = StringResources.getString(resId, resourceComposer)
        composer.p(z)
        return text
    }

    @JvmStatic
    fun x(s1: String?, i: Int, s2: String?): String {
        return StringBuilder(s1).append(i).append(s2).toString()
    }

    @JvmStatic
    fun y(s1: String?, s2: String?, s3: String?): String {
        return StringBuilder(s1).append(s2).append(s3).toString()
    }

    // The packed forms that compiled code passes: a colour's ULong bits, x (or width) in the high
    // and y (or height) in the low 32 bits, a stroke cap's and a blend mode's int.
    private fun color(value: Long) = Color(value.toULong())

    // toInt keeps just the low 32 bits, so y needs no mask when unpacking.
    private fun offset(value: Long) = Offset(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt()))

    private fun size(value: Long) = Size(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt()))

    // Masking y's bits keeps a negative y from filling the high word with ones and overwriting x.
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun strokeCap(value: Int) = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    // Only 3 maps to SrcOver; every other value, 0 included, gives Clear.
    private fun blendMode(value: Int) = if (value == 3) BlendMode.SrcOver else BlendMode.Clear
}
