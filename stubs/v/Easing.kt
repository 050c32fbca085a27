// Adapter: short names of Compose animation's easing (androidx.compose.animation.core) in the
// shrunk code: `v.x_2` is the Easing type, `v.z_2.a` EasingKt's first curve, FastOutSlowInEasing.
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

typealias x_2 = Easing

object z_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}
