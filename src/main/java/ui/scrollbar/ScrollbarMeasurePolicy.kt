/*
 * Measures the scrollbar's children and reports a size built from the maximum width and height of
 * the incoming constraints, leaving all positioning to ScrollbarPlacement. Each child is measured
 * with the same constraints, and spacing is passed on as the fraction of the height where the
 * thumb sits. Intrinsic size queries go through a separate policy whose only code calls this
 * measure, so the interface's default intrinsic logic runs without the overrides here calling
 * themselves.
 */
package ui.scrollbar

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import scrollbar.ScrollbarLayoutSettings
import unit.ConstraintsValue

class ScrollbarMeasurePolicy(
    private val spacing: Float,
    private val orientation: ScrollbarLayoutSettings,
    private val state: ScrollbarLayoutState,
) : MeasurePolicy {

    // MeasurePolicy's own intrinsics, measuring through this policy.
    private val defaults = MeasurePolicy { measurables, constraints ->
        with(this@ScrollbarMeasurePolicy) { measure(measurables, constraints) }
    }

    /** All four intrinsic queries answer as MeasurePolicy's own defaults do. */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { maxIntrinsicHeight(measurables, height) }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { minIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { maxIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { minIntrinsicHeight(measurables, height) }

    /**
     * Layout uses the constraint maxima rather than the children's sizes, so the scrollbar fills
     * the space it is given.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // ScrollbarPlacement reads exactly three children, in the order thumb end, thumb and
        // track, so fewer than three fails at placement time.
        val placeables = measurables.map { it.measure(constraints) }
        val height = ConstraintsValue.maxHeightOf(constraints)
        val width = ConstraintsValue.maxWidthOf(constraints)
        // No alignment lines are provided; this scope is passed on as the Density that placement
        // uses to convert dp to px.
        return layout(width, height, emptyMap(), ScrollbarPlacement(ArrayList(placeables), constraints, spacing, orientation, state, this))
    }
}
