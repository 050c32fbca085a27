// Adapter: short names of Compose animation's easing (androidx.compose.animation.core) in the
// shrunk code: `v.x_2` is the Easing type, `v.z_2.a` EasingKt's first curve, FastOutSlowInEasing;
// `v.z1_2` is TweenSpec (durationMillis, delay, easing).
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

typealias x_2 = Easing
typealias z1_2 = TweenSpec<Any?>

object z_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    /** EasingKt's second curve, LinearOutSlowInEasing (the slide-ins' easing of the book contents' overlays) */
    @JvmField val b: Easing = androidx.compose.animation.core.LinearOutSlowInEasing
}
