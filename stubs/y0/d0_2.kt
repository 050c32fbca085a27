// Adapter: `y0.d0_2` is the shrinker's short name of Material 2's ButtonDefaults: `a` the object,
// `b` its buttonColors(backgroundColor, contentColor) with the compiled call's composer and default
// bits; a content colour of 0 (none given) is the library's default for the background.
package y0

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object d0_2 {
    @JvmField val a: ButtonDefaults = ButtonDefaults

    /**
     * The default mask is ignored, so a background that the mask leaves to its default is used as
     * passed, not as the theme's primary colour.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(backgroundColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            val background = Color(backgroundColor.toULong())
            ButtonDefaults.buttonColors(background, if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()))
        }
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}
