/*
 * Holds the download state and click handler of one DownloadIndicator call so that the call can be
 * run again with the same values.
 */
package app.book.audio

import androidx.compose.runtime.Composer
import ir.obronix.android.core.model.DownloadState

/**
 * The restart lambda of the player's download indicator (BookContentScreenKt.DownloadIndicator,
 * its kind 0): a recomposition calls it again with the captured arguments.
 */
class DownloadIndicatorRestart(
    private val state: DownloadState,
    private val onClick: uk.a_2<*>,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The int handed to invoke is ignored. The captured changed flags, with the lowest bit
        // set, go through f1.z_2.G.
        DownloadIndicator(state, onClick, composer, f1.z_2.G(changed or 1))
    }
}
