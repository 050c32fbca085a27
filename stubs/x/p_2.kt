// Adapter: `x.p_2` is the shrinker's short name of foundation's BorderKt; `e` is
// border(width, color, shape), the width in dp and the color in its compiled Long form or as a Color.
package x

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object p_2 {
    @JvmStatic fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun e(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier =
        modifier.border(width.dp, color, shape)
}
