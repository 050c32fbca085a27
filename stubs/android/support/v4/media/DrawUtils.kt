package android.support.v4.media

import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Adapter: the draw context's size for scrollbar.ActionLambda (Java, which can't call Compose's
 * mangled size getter), packed as Compose packs a Size (width in the high 32 bits, height in the
 * low).
 */
object DrawUtils {
    @JvmStatic
    fun size(context: DrawContext): Long =
        (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)
}
