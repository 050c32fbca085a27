/*
 * Converts the value held in offsetState into an IntOffset with a y of zero, using the density
 * passed in.
 */
package app.ui.components

import f1.y2_2

class DotOffsetCalculator(
    @JvmField val offsetState: y2_2<*>,
    @JvmField val axis: Int
) : uk.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val density = p1 as r3.c_2
        return when (axis) {
            // Axis 0 converts with toPx and truncates toward zero through toInt, so 3.7 becomes 3.
            // Any other axis uses the roundToPx result instead.
            0 -> androidx.compose.ui.unit.IntOffset(
                with(density) { (offsetState.value as r3.f_2).toPx() }.toInt(), 0
            )

            else -> androidx.compose.ui.unit.IntOffset(
                with(density) { (offsetState.value as r3.f_2).roundToPx() }, 0
            )
        }
    }

}
