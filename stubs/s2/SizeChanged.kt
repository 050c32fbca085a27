// Adapter: `s2.b0_2.k`, the shrinker's name of compose-ui's Modifier.onSizeChanged in its compiled
// form (the modifier, then the callback handed the measured IntSize).
package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

object b0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
}
