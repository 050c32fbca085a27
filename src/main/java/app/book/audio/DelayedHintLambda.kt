package app.book.audio

import app.animation.AnimState
import app.animation.AnimationHelper
import app.animation.spring.SpringSpec
import app.dispatch2.Interpolator

/**
 * Returns at once when there is no translation or an animation is already running.
 */
internal suspend fun delayedHint(
    hasTranslation: Boolean,
    animState: AnimState,
    fadeThreshold: Float,
    setHasTranslation: (Boolean) -> Unit
) {

    var enabled = hasTranslation
    if (!enabled) return

    // Nothing to start while the state is already moving
    if (animState.animation.isRunning()) return

    // The target is ten times the threshold, for example 0.5 gives 5.
    var value = fadeThreshold * 10

    var spec = SpringSpec(10000, 0, Interpolator(23))

    val value2 = AnimationHelper.animate(animState, value, spec)
    // The hint is turned off only when the animation ends at exactly zero.
    if (value2.toFloat() == 0f) {
        setHasTranslation.invoke(false)
    }
}
