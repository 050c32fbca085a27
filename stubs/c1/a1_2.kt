// Adapter: `c1.a1_2` is the shrinker's short name of Material 3's DividerKt; `a` is
// HorizontalDivider(modifier, thickness, color) as the compiled lists call it, with their composer.
package c1

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object a1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) {
        // The mask goes unread: thickness and color never take DividerDefaults' values.
        val divider: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier, thickness.dp, color) }
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
