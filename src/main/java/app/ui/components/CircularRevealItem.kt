/*
 * Pairs a key with composable content; toString labels the pair CircularRevealAnimationItem.
 */
package app.ui.components

import androidx.compose.runtime.Composable

data class CircularRevealItem(
    val key: Any?,
    val content: @Composable () -> Unit
) {
    override fun toString(): String =
        "CircularRevealAnimationItem(key=" + key + ", content=" + content + ")"
}
