/*
 * View-model extensions that each start one coroutine in viewModelScope, so the work is cancelled
 * with the view model. PlaybackSeekJob and TranslatorLoader do the actual work, each told by its
 * last argument which of its two jobs to run. onEventHandled resets selectedChapter to null.
 */
package app.books

import androidx.lifecycle.viewModelScope
import app.content.BookContentAndBookChapter
import kotlinx.coroutines.launch

/** Unmarks the surah with this id. */
fun FavoriteViewModel.removeFavoriteSurah(id: Int) {
    // Kind 0 is the surah removal and kind 1 the verse removal; both go through PlaybackSeekJob.
    viewModelScope.launch(block = PlaybackSeekJob(this, id, 0))
}

/** Unmarks the verse with this content id. */
fun FavoriteViewModel.removeFavoriteAye(contentId: Int) {
    viewModelScope.launch(block = PlaybackSeekJob(this, contentId, 1))
}

/** Asks the screen to copy the verse's text with its translation. */
fun FavoriteViewModel.copyAye(aye: BookContentAndBookChapter) {
    // Copy and share differ only in the kind handed to TranslatorLoader: 0 for copy, 1 for share.
    viewModelScope.launch(block = TranslatorLoader(this, aye, 0))
}

/** Asks the screen to share the verse's text with its translation. */
fun FavoriteViewModel.shareAye(aye: BookContentAndBookChapter) {
    viewModelScope.launch(block = TranslatorLoader(this, aye, 1))
}

/** The screen has carried the event out. */
fun FavoriteViewModel.onEventHandled() {
    selectedChapter.value = null
}
