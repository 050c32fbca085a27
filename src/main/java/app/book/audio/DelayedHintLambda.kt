/*
 * Slowly scrolls the list forward by ten times fadeThreshold, but only while hasTranslation is set
 * and no scroll is already running. It clears the flag through setHasTranslation when the list
 * consumed no distance.
 */
package app.book.audio

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec as SpringSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState as AnimState

internal suspend fun delayedHint(
    hasTranslation: Boolean,
    animState: AnimState,
    fadeThreshold: Float,
    setHasTranslation: (Boolean) -> Unit
) {

    var enabled = hasTranslation
    if (!enabled) return

    // Nothing to start while the state is already moving
    if (animState.isScrollInProgress) return

    // E.g. a threshold of 20 scrolls 200 pixels over a 10-second linear tween with no start delay.
    var value = fadeThreshold * 10

    var spec = SpringSpec<Float>(10000, 0, LinearEasing)

    val value2 = animState.animateScrollBy(value, spec)
    if (value2.toFloat() == 0f) {
        setHasTranslation.invoke(false)
    }
}
