/*
 * Holds the thirteen arguments of one BookContentTopAppBar call and its changed flags, so invoking
 * it with a composer repeats that call with the same values.
 */
package app.book.audio

import androidx.compose.runtime.Composer

/**
 * The restart lambda of the book content screen's top bar (BookContentScreenKt.BookContentTopAppBar):
 * a recomposition calls it again with the captured arguments.
 */
class BookContentTopAppBarRestart(
    private val title: String?,
    private val isPlaying: Boolean,
    private val isBuffering: Boolean,
    private val isLoading: Boolean,
    private val isFavorite: Boolean,
    private val onBack: uk.a_2<Unit>,
    private val onNavigate: uk.a_2<Unit>,
    private val onSearch: uk.a_2<Unit>,
    private val onSettings: uk.a_2<Unit>,
    private val onBookmark: uk.c_2<Any?, Unit>,
    private val onShare: uk.a_2<Unit>,
    private val onSeek: uk.a_2<Unit>,
    private val onRetry: uk.a_2<Unit>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored. The flags passed down are always the captured changed with bit
     * 0 set, so 4 becomes 5 before f1.z_2.G.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        BookContentTopAppBar(
            title, isPlaying, isBuffering, isLoading, isFavorite, onBack, onNavigate, onSearch, onSettings, onBookmark,
            onShare, onSeek, onRetry, composer, f1.z_2.G(changed or 1),
        )
    }
}
