package app.ui.components

import a2.c_2
import s2.b0_2
import s2.y_2

class BoundsMeasurer(
    val topOffset: Float,
    val extraPadding: Float,
    val boundsState: f1.a1_2<c_2>
) : (y_2) -> Unit {
    override fun invoke(coordinates: y_2) {
        // Bounds are taken relative to the root layout with clipping, then expanded on all sides
        // by extraPadding and shifted up by topOffset.
        val bounds = b0_2.g(coordinates).H(coordinates, true)
        boundsState.value = c_2(
            bounds.a - extraPadding,
            (bounds.b - topOffset) - extraPadding,
            bounds.c + extraPadding,
            bounds.d - topOffset + extraPadding
        )
    }
}
