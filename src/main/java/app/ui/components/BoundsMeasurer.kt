/*
 * Stores the composable's clipped bounding box, taken relative to its root, into boundsState after
 * shifting it up by topOffset and growing every side by extraPadding.
 */
package app.ui.components

import a2.c_2
import androidx.compose.ui.layout.findRootCoordinates
import s2.y_2

class BoundsMeasurer(
    val topOffset: Float,
    val extraPadding: Float,
    val boundsState: f1.a1_2<c_2>
) : (y_2) -> Unit {
    override fun invoke(coordinates: y_2) {
        val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
        // With top 100, bottom 150, topOffset 20 and padding 4, the stored top is 76 and the
        // stored bottom is 134.
        boundsState.value = c_2(
            bounds.left - extraPadding,
            (bounds.top - topOffset) - extraPadding,
            bounds.right + extraPadding,
            bounds.bottom - topOffset + extraPadding
        )
    }
}
