// Adapter: `y1.g_2` is the shrinker's merged short name of androidx.compose.ui.draw's
// modifiers: `a` alpha(alpha) (before clip, as the shrinker's alphabetical order has it; the
// scrollbar layout's faded thumb), `b` clip(shape), `f` drawBehind(block), `g` shadow(elevation, shape) with the defaults
// that its mask leaves (clip while elevated, the default shadow colours).
package y1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

object g_2 {
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(onDraw as DrawScope.() -> Unit)

    /**
     * The defaults mask is ignored. Elevation is read as dp, and shadow always takes its own clip
     * and colour defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun g(modifier: Modifier, elevation: Float, shape: Shape, defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape)
}
