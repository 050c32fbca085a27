package app.books

import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.content.BookContentAndBookChapter
import app.content.TranslatedVerse
import app.data.dao.DataSource
import app.data.dao.UserBookDao
import kotlinx.coroutines.launch

/** Unmarks the surah with this id. */
fun FavoriteViewModel.removeFavoriteSurah(id: Int) {
    viewModelScope.launch {
        performSuspending((chapterDeps.owner as UserBookDao).database, false, true) { connection ->
            connection.prepare("DELETE FROM favorite_book_chapter WHERE book_id = 2 AND chapter_id = ?").use { it.bindLong(1, id.toLong()); it.step() }
        }
    }
}

/** Unmarks the verse with this content id. */
fun FavoriteViewModel.removeFavoriteAye(contentId: Int) {
    viewModelScope.launch {
        performSuspending((contentDeps.owner as DataSource).database, false, true) { connection ->
            connection.prepare("DELETE FROM favorite_book_content WHERE book_id = 2 AND book_content_id = ?").use { it.bindLong(1, contentId.toLong()); it.step() }
        }
    }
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
