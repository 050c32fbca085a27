package app.books

import androidx.lifecycle.viewModelScope
import app.content.BookContentAndBookChapter
import app.content.TranslatedVerse
import kotlinx.coroutines.launch

/** Unmarks the surah with this id. */
fun FavoriteViewModel.removeFavoriteSurah(id: Int) {
    viewModelScope.launch(block = PlaybackSeekJob(this, id, 0))
}

/** Unmarks the verse with this content id. */
fun FavoriteViewModel.removeFavoriteAye(contentId: Int) {
    viewModelScope.launch(block = PlaybackSeekJob(this, contentId, 1))
}

/** Asks the screen to copy the verse's text. */
fun FavoriteViewModel.copyAye(aye: BookContentAndBookChapter) {
    selectedChapter.value = CopyToClipBoard(aye, aye.verse())
}

/** Asks the screen to share the verse's text. */
fun FavoriteViewModel.shareAye(aye: BookContentAndBookChapter) {
    selectedChapter.value = Share(aye, aye.verse())
}

/** The screen has carried the event out. */
fun FavoriteViewModel.onEventHandled() {
    selectedChapter.value = null
}

/** The verse as the share text names it (its number within its surah, from 1). */
private fun BookContentAndBookChapter.verse() = TranslatedVerse(content.id, content.index + 1, content.index + 1, content.text)
