package app.ui.components

import f1.y2_2

class DotOffsetCalculator(
    @JvmField val offsetState: y2_2<*>,
    @JvmField val axis: Int
) : uk.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val density = p1 as r3.c_2
        // Axis 0 converts the offset to whole pixels before packing. Other axes use Z's rounded
        // result. Either way the value goes into x, and y is left at 0.
        return when (axis) {
            0 -> r3.j_2(
                density.P((offsetState.getValue() as r3.f_2).a).toInt().toLong() shl 0x20
            )

            else -> r3.j_2(
                density.Z((offsetState.getValue() as r3.f_2).a).toLong() shl 0x20
            )
        }
    }

}
