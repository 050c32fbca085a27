package android.support.v4.media

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Adapter: the compiled draw helpers that scrollbar.ActionLambda (Java) calls, handed on to
 * Compose's DrawScope. Points and sizes are packed as Compose packs them (x or width in the high
 * 32 bits, y or height in the low).
 */
object DrawUtils {
    /** DrawScope.drawLine with a brush; the other arguments (cap, path effect, alpha, colour filter, blend mode) are its defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawLine(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Float, defaults: Int) =
        scope.drawLine(brush, offset(start), offset(end), strokeWidth)

    /** The draw context's size, packed. */
    @JvmStatic
    fun size(context: DrawContext): Long =
        (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)

    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
