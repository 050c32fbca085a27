/*
 * Keeps every argument of one TelralorProgressBar call, including its modifier, so that the call
 * can be run again with the same values.
 */
package app.book.audio

import androidx.compose.runtime.Composer

/**
 * The restart lambda of the telralor's progress bar (BookContentScreenKt.TelralorProgressBar): a
 * recomposition calls it again with the captured arguments.
 */
class TelralorProgressBarRestart(
    private val type: String,
    private val startPage: Int,
    private val endValue: Int,
    private val currentPage: Int,
    private val juz: Int,
    private val hizb: Int,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The int handed to invoke is ignored. The captured changed flags, with the lowest bit
        // set, go through f1.z_2.G.
        TelralorProgressBar(type, startPage, endValue, currentPage, juz, hizb, modifier, composer, f1.z_2.G(changed or 1))
    }
}
