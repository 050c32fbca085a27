package app.ui.components

import n1.e_2

data class CircularRevealItem(
    val key: Any?,
    val content: e_2
) {
    /**
     * Overrides the generated text so the label reads CircularRevealAnimationItem rather than the
     * class name.
     */
    override fun toString(): String =
        "CircularRevealAnimationItem(key=" + key + ", content=" + content + ")"
}
