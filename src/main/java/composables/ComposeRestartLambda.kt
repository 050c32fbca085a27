/*
 * Keeps AudioTimeline's three arguments and its changed bits so the timeline can be composed again
 * with them. The bits the composer passes to invoke are ignored; the stored bits go on with their
 * low bit set.
 */
package composables

import androidx.compose.runtime.Composer
import app.book.audio.AudioTimeline

/**
 * The restart lambda of the book content player's timeline (BookContentScreenKt.AudioTimeline, its
 * kind 19): a recomposition calls it again with the captured arguments.
 */
class ComposeRestartLambda(
    private val playerState: Function0<*>,
    private val onSeekAudio: Function1<*, *>,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        AudioTimeline(playerState, onSeekAudio, modifier, composer, f1.z_2.G(changed or 1))
    }
}
