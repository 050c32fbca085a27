// Adapter: `b2.q_2` is the shrinker's merged short name of androidx.compose.ui.graphics'
// statics; `b` is RectangleShape, `c(argb)` the Color of an ARGB int (ColorKt.Color), `d(argb)`
// the Color of an ARGB Long in its compiled form (the packed value a Color is passed as).
package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object q_2 {
    @JvmField val b: Shape = RectangleShape

    @JvmStatic fun c(argb: Int): Color = Color(argb)

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
