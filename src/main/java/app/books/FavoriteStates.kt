package app.books

import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.content.BookChapter
import app.content.BookContentAndBookChapter
import app.content.FavoriteBookChapter
import app.content.FavoriteBookContent
import app.content.QuranSurah
import app.content.TranslatedVerse
import app.data.query.QueryRunner
import app.result.LoadingState
import app.result.Success
import app.settings.text.toTextSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The favourites screen's state: the Quran's favourite surahs and verses (the user database's
 * favorite_book_chapter and favorite_book_content rows of book 2, read again when either table
 * changes, each with its surah from the content database), the text settings and the pending event.
 */
@Suppress("UNCHECKED_CAST")
internal fun favoriteUiState(viewModel: FavoriteViewModel): StateFlow<QuranFavoriteUiState> {
    val database = viewModel.userDatabase
    val bookDao = viewModel.bookDao
    val changes = database.invalidationTracker.createFlow("favorite_book_chapter", "favorite_book_content")
    val surahs = changes.map {
        val rows = performSuspending(database, true, false) { QueryRunner(20)(it) } as List<FavoriteBookChapter>
        rows.mapNotNull { bookDao.getChapter(it.chapterId) as? QuranSurah }
    }
    val verses = changes.map {
        val rows = performSuspending(database, true, false) { QueryRunner(21)(it) } as List<FavoriteBookContent>
        rows.mapNotNull { row ->
            val content = bookDao.getContent(row.contentId) ?: return@mapNotNull null
            val surah = bookDao.getChapter(content.chapterId) as? QuranSurah ?: return@mapNotNull null
            BookContentAndBookChapter(content, BookChapter(surah.id, surah.bookId, surah.name, surah.index, false, null, null))
        }
    }
    val settings = viewModel.settingsRepository.holder.settings.map { it.textSettings.toTextSettings() }
    return combine(settings, surahs, verses, viewModel.events) { text, chapters, contents, event ->
        QuranFavoriteUiState(text, Success(chapters), Success(contents), event)
    }.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5_000), QuranFavoriteUiState(null, LoadingState(), LoadingState(), null))
}

/** Unmarks the surah with this id. */
fun FavoriteViewModel.removeFavoriteSurah(id: Int) {
    viewModelScope.launch {
        performSuspending(userDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM favorite_book_chapter WHERE book_id = 2 AND chapter_id = ?").use { it.bindLong(1, id.toLong()); it.step() }
        }
    }
}

/** Unmarks the verse with this content id. */
fun FavoriteViewModel.removeFavoriteAye(contentId: Int) {
    viewModelScope.launch {
        performSuspending(userDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM favorite_book_content WHERE book_id = 2 AND book_content_id = ?").use { it.bindLong(1, contentId.toLong()); it.step() }
        }
    }
}

/** Asks the screen to copy the verse's text. */
fun FavoriteViewModel.copyAye(aye: BookContentAndBookChapter) {
    events.value = CopyToClipBoard(aye, aye.verse())
}

/** Asks the screen to share the verse's text. */
fun FavoriteViewModel.shareAye(aye: BookContentAndBookChapter) {
    events.value = Share(aye, aye.verse())
}

/** The screen has carried the event out. */
fun FavoriteViewModel.onEventHandled() {
    events.value = null
}

/** The verse as the share text names it (its number within its surah, from 1). */
private fun BookContentAndBookChapter.verse() = TranslatedVerse(content.id, content.index + 1, content.index + 1, content.text)
