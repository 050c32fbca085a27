// Adapter: `w2.a_2` is the shrinker's short name of Compose UI's RotateKt; `f` is Modifier.rotate(degrees).
package w2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object a_2 {
    @JvmStatic fun f(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
