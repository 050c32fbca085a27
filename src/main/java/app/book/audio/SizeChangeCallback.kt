/*
 * Converts each newly measured panel size into a height in dp and stores it in a shared state that
 * other composables read.
 */
package app.book.audio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * The book contents screen's control panel size callback (AnimatedVisibilityLambda kind 0, written
 * from its call there): the panel's measured height, turned into dp by [density], is written to
 * [panelHeight], the shared panel height that the content list reads.
 */
class SizeChangeCallback(
    private val density: Density,
    private val panelHeight: MutableState<Dp>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Only the height is used; the width is dropped. For example, 300 px at a density of 2.0
        // stores 150 dp.
        panelHeight.value = with(density) { size.height.toDp() }
    }
}
