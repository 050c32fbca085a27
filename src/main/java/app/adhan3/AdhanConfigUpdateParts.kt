package app.adhan3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** Animates the holder's animatable to [target] with [animationSpec]. */
fun animateTo(
    holder: b1.g_2,
    target: Float,
    animationSpec: AnimationSpec<Float>,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (holder.c as Animatable<Float, AnimationVector1D>).animateTo(target, animationSpec)
}
