/*
 * Builds a circular outline whose radius is radiusFraction times twice the larger layout side.
 */
package app.ui.components

import android.graphics.Path
import a2.b_2
import b2.j0_2
import b2.j_2
import b2.q_2
import b2.r0_2
import r3.c_2
import r3.m_2

class CircularRevealShape(
    val radiusFraction: Float,
    val centerOverride: b_2?
) : r0_2 {
    override fun a(
        size: Long,
        layoutDirection: m_2,
        density: c_2
    ): q_2 {
        val androidPath = Path()
        // Each packed Long holds x, or width, in its high 32 bits and y, or height, in its low 32
        // bits; without an override the center is the middle of the layout.
        val centerX = centerOverride?.let { Float.fromBits((it.a shr 32).toInt()) } ?: (Float.fromBits((size shr 32).toInt()) / 2f)
        val centerY = centerOverride?.let { Float.fromBits((it.a and 0xFFFFFFFFL).toInt()) } ?: (Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f)
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // For a 100×40 size at fraction 0.5, the larger side 100 doubles to 200, giving radius 100
        // centered at (50, 20).
        val maxDimension = (if (width < height) height else width) * 2
        androidPath.addCircle(centerX, centerY, maxDimension * radiusFraction, Path.Direction.CW)
        return j0_2(j_2(androidPath))
    }
}
