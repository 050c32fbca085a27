// Adapter: `b2.q_2` is the shrinker's merged short name of androidx.compose.ui.graphics'
// statics; `b` is RectangleShape.
package b2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object q_2 {
    @JvmField val b: Shape = RectangleShape
}
