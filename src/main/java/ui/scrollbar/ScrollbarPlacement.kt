/*
 * Places the three measured scrollbar parts along the side given by the settings. The first two
 * are moved down to a fraction of the maximum height and shifted sideways by the hide
 * displacement, mirrored for the start side. The third sits at the top and is never shifted.
 */
package ui.scrollbar

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import scrollbar.ScrollbarLayoutSettings
import scrollbar.ScrollbarSide
import unit.ConstraintsValue

@Suppress("LocalVariableName")
class ScrollbarPlacement(
    private val placeables: ArrayList<Placeable>,
    private val constraints: Constraints,
    private val trackFraction: Float,
    private val orientation: ScrollbarLayoutSettings,
    private val state: ScrollbarLayoutState,
    private val density: Density,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) = with(layout) {
        val thumbEnd = placeables[0]
        val thumb = placeables[1]
        val track = placeables[2]

        // Example: a maximum height of 1000 with a fraction of 0.25 puts the first part's top at y
        // 250.
        val thumbOffset = (ConstraintsValue.maxHeightOf(constraints) * trackFraction).toInt()

        // While hidden, the bar is pushed out toward the edge it sits on
        val displacementScale = when (orientation.side) {
            ScrollbarSide.Start -> -1
            ScrollbarSide.End -> 1
        }
        // Example: 8 dp at density 2 rounds to 16 px, giving -16 on Start and +16 on End.
        val displacement = (displacementScale *
            with(density) { state.hideDisplacement.value.roundToPx() })

        // On End, the first part's right edge meets the layout's right edge; on Start it begins at
        // x 0.
        val trackPlacement = when (orientation.side) {
            ScrollbarSide.Start -> 0
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - thumbEnd.width
        }

        // The second part sits just inside the first: to its right on Start, to its left on End.
        val thumbPlacement = when (orientation.side) {
            ScrollbarSide.Start -> thumbEnd.width
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - thumbEnd.width -
                thumb.width
        }

        // The third part is aligned by its own width to the right edge on End, and to x 0 on
        // Start.
        val thumbEndPlacement = when (orientation.side) {
            ScrollbarSide.Start -> 0
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - track.width
        }

        thumbEnd.place(
            x = trackPlacement + displacement,
            y = thumbOffset,
        )
        thumb.place(
            x = thumbPlacement + displacement,
            y = thumbOffset + thumbEnd.height / 2 - thumb.height / 2,
        )
        track.place(
            x = thumbEndPlacement,
            y = 0,
        )
    }
}
