/*
 * Runs one of three callbacks chosen by variant, and all of them write into the same shared state.
 * Variant 2 turns a center provider into a magnifier modifier and forwards its size reports to a
 * variant 3 instance. Variant 3 stores that size as whole pixels, and any other variant stores a
 * layout's height in dp.
 */
package app.book.audio

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

internal class OffsetStateUpdater(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val variant: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (variant) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val center = value as () -> Offset
                // Reusing this density and state makes the magnifier's size land in the caller's
                // state.
                val sizeUpdater = OffsetStateUpdater(density, state, 3)
                return Modifier.magnifier(
                    sourceCenter = { center() },
                    onSizeChanged = { size -> sizeUpdater(size) },
                )
            }
            3 -> {
                value as DpSize
                // The reported size is read and stored.
                val size: DpSize = value
                // The state becomes the reported size converted to pixels.
                state.value = with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                // For example, a 300 px height at density 2 stores 150.dp.
                state.value = with(density) { coordinates.size.height.toDp() }
            }
        }
        return Unit
    }
}
