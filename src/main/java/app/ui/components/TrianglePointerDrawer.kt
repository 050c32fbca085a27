package app.ui.components

import a2.c_2
import android.support.v4.media.d_2
import b2.l_2
import d2.e_2

class TrianglePointerDrawer(
    val packedOffset: Long,
    val bounds: c_2,
    val triangleSize: Float,
    val inset: Int,
    val color: Long
) : (e_2) -> Unit {
    override fun invoke(canvas: e_2) {
        val path = l_2.a()
        val platformPath = path.a
        // Only the low 32 bits of the packed offset are read, which is the second coordinate of
        // the pair.
        val floatArg = Float.fromBits((packedOffset and 0xFFFFFFFFL).toInt())
        val boundsFloat1 = bounds.b
        val floatArg2 = bounds.d
        val floatSize = triangleSize
        val inset = inset.toFloat()
        // Points up from the top edge when the offset lies above the bounds, else down from the bottom edge
        if (floatArg < boundsFloat1) {
            // The triangle is centred on triangleSize horizontally, with a half-width and height
            // both equal to inset.
            platformPath.moveTo(floatSize - inset, boundsFloat1)
            path.b(floatSize, boundsFloat1 - inset)
            path.b(floatSize + inset, boundsFloat1)
            platformPath.close()
            d_2.l(canvas, path, color, null, 60)
        } else {
            platformPath.moveTo(floatSize - inset, floatArg2)
            path.b(floatSize, floatArg2 + inset)
            path.b(floatSize + inset, floatArg2)
            platformPath.close()
            d_2.l(canvas, path, color, null, 60)
        }
    }
}
