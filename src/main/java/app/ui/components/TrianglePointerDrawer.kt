/*
 * Draws a filled triangle in the given color at horizontal position triangleSize, on the top or
 * bottom edge of bounds. The triangle's base is twice inset wide and its height is inset.
 */
package app.ui.components

import a2.c_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import d2.e_2

class TrianglePointerDrawer(
    val packedOffset: Long,
    val bounds: c_2,
    val triangleSize: Float,
    val inset: Int,
    val color: Long
) : (e_2) -> Unit {
    override fun invoke(canvas: e_2) {
        val path = Path()
        val platformPath = path
        // The low 32 bits of packedOffset are read as a Float, and only this vertical value is
        // compared with bounds.
        val floatArg = Float.fromBits((packedOffset and 0xFFFFFFFFL).toInt())
        val boundsFloat1 = bounds.top
        val floatArg2 = bounds.bottom
        val floatSize = triangleSize
        val inset = inset.toFloat()
        // Points up from the top edge when the offset lies above the bounds, else down from the bottom edge
        if (floatArg < boundsFloat1) {
            // With triangleSize 50, inset 8 and top 100, the points are (42,100), (50,92) and
            // (58,100).
            platformPath.moveTo(floatSize - inset, boundsFloat1)
            path.lineTo(floatSize, boundsFloat1 - inset)
            path.lineTo(floatSize + inset, boundsFloat1)
            platformPath.close()
            canvas.drawPath(path, Color(color.toULong()))
        } else {
            platformPath.moveTo(floatSize - inset, floatArg2)
            path.lineTo(floatSize, floatArg2 + inset)
            path.lineTo(floatSize + inset, floatArg2)
            platformPath.close()
            canvas.drawPath(path, Color(color.toULong()))
        }
    }
}
