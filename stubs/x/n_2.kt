// Adapter: `x.n_2` is the shrinker's short name of foundation's BackgroundKt; `d` is
// background(color, shape), the color given in its compiled Long form.
package x

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object n_2 {
    @JvmStatic fun d(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
