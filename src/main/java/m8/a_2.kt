/*
 * Adapts a plain callback into a suspending interaction collector: each Interaction passed to
 * invoke goes straight to action, unfiltered by type and without suspending.
 */
package m8

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.Continuation

/**
 * The app's collector of a list's interactions under this merged short name (written from its
 * caller, app.book.audio.ReaderPreloader, the book content list's ListScrollEffect): each
 * interaction of the list (a drag's start, stop or cancel) is handed to [action], the list's
 * callback, which keeps the overlay's show and hide timers. Modes 1 and 2 are its two kinds, which
 * ReaderPreloader picks by its own; no caller shows them apart, and both hand the interaction on.
 */
class a_2(
    private val action: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : suspend (Interaction) -> Unit {
    /**
     * The continuation and mode arguments are dropped at construction and invoke reads only
     * action, so instances built with different modes behave the same.
     */
    override suspend fun invoke(interaction: Interaction) {
        action(interaction)
    }
}
