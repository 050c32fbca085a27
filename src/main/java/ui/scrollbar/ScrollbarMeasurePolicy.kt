package ui.scrollbar

import ui.layout.BooleanHasher
import layout.IntrinsicMeasureScope
import layout.IntrinsicsMeasurable
import layout.MeasurePolicy
import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.Repository
import scrollbar.ScrollbarLayoutSettings
import unit.ConstraintsValue

class ScrollbarMeasurePolicy(
    private val spacing: Float,
    private val orientation: ScrollbarLayoutSettings,
    private val state: ScrollbarLayoutState,
) : MeasurePolicy {

    /**
     * All four intrinsic queries forward to BooleanHasher list helpers, passing this policy and
     * the scope.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicsMeasurable>,
        height: Int,
    ): Int = BooleanHasher.maxIntrinsicHeightOfList(this@ScrollbarMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicsMeasurable>,
        height: Int,
    ): Int = BooleanHasher.minIntrinsicWidthOfList(this@ScrollbarMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicsMeasurable>,
        height: Int,
    ): Int = BooleanHasher.maxIntrinsicWidthOfList(this@ScrollbarMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicsMeasurable>,
        height: Int,
    ): Int = BooleanHasher.minIntrinsicHeightOfList(this@ScrollbarMeasurePolicy, this, measurables, height)

    override fun MeasureScope.measure(
        measurables: List<Repository>,
        constraints: Long,
    ): MeasureResult {
        // Every child is measured with the parent constraints unchanged, and list order is kept
        // for ScrollbarPlacement's index-based lookup.
        val placeables = measurables.map { it.measure(constraints) }
        val height = ConstraintsValue.maxHeightOf(constraints)
        val width = ConstraintsValue.maxWidthOf(constraints)
        // The layout takes the full max width and height whatever the children measure. spacing is
        // handed to ScrollbarPlacement as its trackFraction.
        return layout(width, height, emptyMap(), ScrollbarPlacement(ArrayList(placeables), constraints, spacing, orientation, state))
    }
}
