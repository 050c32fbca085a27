// Adapter: `color.ContentColor.defaultColor` is Compose's Color.Transparent as the compiled code
// reads it, a packed colour value.
package color

import androidx.compose.ui.graphics.Color

object ContentColor {
    @JvmField val defaultColor: Long = Color.Transparent.value.toLong()
}
