/*
 * Holds every argument of one VerticalScrollbarLayout call, so the runtime can run that call again
 * when the layout is invalidated. It is a plain function of composer and flags, the shape a
 * restart callback takes.
 */
package ui.scrollbar

import scrollbar.ScrollbarLayoutSettings

/**
 * The scrollbar layout's restart: draws app.util.StringUtils.VerticalScrollbarLayout again with
 * the arguments it captured, its changed flags forced to recompose.
 */
class VerticalScrollbarLayoutRestart(
    private val thumbHeightFraction: Float,
    private val thumbOffset: Float,
    private val isScrolling: Boolean,
    private val isDragging: Boolean,
    private val settings: ScrollbarLayoutSettings,
    private val dragModifier: u1.q_2,
    private val thumbContent: uk.e_2<f1.r_2, Int, Unit>?,
    private val modifier: u1.q_2,
    private val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        // The flags passed on are the captured changed value with its lowest bit set, whatever
        // changedFlags holds. The composer handed in is passed through as is.
        app.util.StringUtils.VerticalScrollbarLayout(
            thumbHeightFraction, thumbOffset, isScrolling, isDragging, settings, dragModifier, thumbContent,
            modifier, composer, f1.z_2.G(changed or 1),
        )
    }
}
