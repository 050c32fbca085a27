/*
 * Bridges layout and image loading. The layout pass publishes its constraints into a state flow,
 * and the suspending size() waits until those constraints can be turned into a size.
 */
package app.subcompose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * A [SizeResolver] which stores the constraints passed to [measure] in a state flow and
 * resolves the size from them.
 */
internal class SubcomposeImagePolicy :
    SizeResolver,
    LayoutModifier {

    val state = MutableStateFlow(emptyConstraints)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The constraints are stored before the child is measured, so a pending size() call can
        // resume. The child is measured with the same constraints and placed at the origin.
        state.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    override suspend fun size(): Size {
        // Values for which toSizeOrNull returns null are skipped, so this suspends until a usable
        // measurement arrives.
        return state.mapNotNull { it.toSizeOrNull() }.first()
    }
}
