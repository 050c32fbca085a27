package ui.scrollbar

import kotlin.jvm.internal.LayoutUnits
import ui.layout.DrawScopeHolder
import ui.layout.LayoutItem
import scrollbar.ScrollbarLayoutSettings
import scrollbar.ScrollbarSide
import unit.ConstraintsValue

@Suppress("LocalVariableName")
class ScrollbarPlacement(
    private val placeables: ArrayList<LayoutItem>,
    private val constraints: Long,
    private val trackFraction: Float,
    private val orientation: ScrollbarLayoutSettings,
    private val state: ScrollbarLayoutState,
) : (DrawScopeHolder) -> Unit {

    /**
     * Expects exactly thumbEnd, thumb, track in that order; a list with fewer than three items
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(layout: DrawScopeHolder) {
        val thumbEnd = placeables[0]
        val thumb = placeables[1]
        val track = placeables[2]

        // For example, a max height of 800 and a fraction of 0.25 put the top of the thumb pieces
        // at y = 200.
        val thumbOffset = (ConstraintsValue.maxHeightOf(constraints) * trackFraction).toInt()

        // While hidden, the bar is pushed out toward the edge it sits on
        val displacementScale = when (orientation.side) {
            ScrollbarSide.Start -> -1
            ScrollbarSide.End -> 1
        }
        val displacement = (displacementScale *
            LayoutUnits.roundToPx(state.hideDisplacement.value.offset, layout))

        val trackPlacement = when (orientation.side) {
            ScrollbarSide.Start -> 0
            // On End, thumbEnd sits flush with the right edge and the thumb sits just inside it.
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - thumbEnd.width
        }

        val thumbPlacement = when (orientation.side) {
            ScrollbarSide.Start -> thumbEnd.width
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - thumbEnd.width -
                thumb.width
        }

        val thumbEndPlacement = when (orientation.side) {
            ScrollbarSide.Start -> 0
            ScrollbarSide.End -> ConstraintsValue.maxWidthOf(constraints) - track.width
        }

        layout.place(
            thumbEnd,
            x = trackPlacement + displacement,
            y = thumbOffset,
        )
        // Centres the thumb vertically on thumbEnd: a height of 40 against 20 gives an offset of
        // 20 - 10 = 10.
        layout.place(
            thumb,
            x = thumbPlacement + displacement,
            y = thumbOffset + thumbEnd.height / 2 - thumb.height / 2,
        )
        // The track gets no displacement and always starts at y = 0, so it stays put while the
        // other two slide out.
        layout.place(
            track,
            x = thumbEndPlacement,
            y = 0,
        )
    }
}
