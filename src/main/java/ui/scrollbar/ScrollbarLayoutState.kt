/*
 * Groups the mutable state the scrollbar layout reads; placement uses hideDisplacement to push the
 * bar sideways while hidden.
 */
package ui.scrollbar

import runtime.MutableState2
import androidx.compose.ui.unit.Dp

data class ScrollbarLayoutState(
    val activeDraggableModifier: MutableState2<Boolean>,
    val thumbColor: MutableState2<*>,
    val hideAlpha: MutableState2<Float>,
    val hideDisplacement: MutableState2<Dp>,
    val thumbThickness: MutableState2<Dp>,
)
