/*
 * Gives the bodies of two derivedStateOf calls, which run again whenever a state they read
 * changes. The casts assume the settings state holds a ScrollbarLayoutSettings and, for kind 0,
 * that the other state holds a Boolean. Any kind other than 0 returns the fade length.
 */
package ui.scrollbar

import androidx.compose.runtime.State
import scrollbar.HideMode
import scrollbar.ScrollbarLayoutSettings

/**
 * The scrollbar layout's two derived states (app.util.StringUtils.VerticalScrollbarLayout reads
 * them through derivedStateOf), picked by [kind] over [state] and the layout's [settings]:
 * kind 0 whether the track takes drags ([state] the bar's shown flag, which the visibility effect
 * clears once the bar has faded out; the settings' selectionActionable Always takes them
 * throughout), kind 1 the length of the bar's fades in milliseconds ([state] the scrolling flag:
 * the settings' fadeInAnim, the bar coming in while the list scrolls and going once it rests).
 */
class ScrollbarDerivedState(
    private val state: State<*>,
    private val settings: State<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val layoutSettings = settings.value as ScrollbarLayoutSettings
        return when (kind) {
            // The Always check comes first, so while it holds the shown flag is never read and its
            // changes cause no recomputation. For example, with the bar faded out (false) and
            // Always set, drags still count.
            0 -> layoutSettings.selectionActionable == HideMode.Always || state.value as Boolean
            else -> layoutSettings.fadeInAnim
        }
    }
}
