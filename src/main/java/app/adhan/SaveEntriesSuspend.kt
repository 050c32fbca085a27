/*
 * Turns translation rows, from user books or from books, into searchable rows whose text is
 * normalized from Arabic to Persian, and inserts each list through the repository's searchDao in
 * one insertAll call.
 */
package app.adhan

import app.book.model.BookTranslationContentsEntity
import app.book.model.SearchableTranslationContentsEntity
import app.book.model.UserBookTranslationContentsEntity
import app.util.StringUtils

class SaveEntriesSuspend(private val repository: QuranRepository) {
    suspend fun user(list: List<UserBookTranslationContentsEntity>) {
        repository.searchDao.insertAll(list.map {
            // Only the text is normalized; the three ids pass through unchanged.
            SearchableTranslationContentsEntity(it.id, it.translatorId, it.contentId, StringUtils.normalizeArabicToPersian(it.text))
        })
    }

    suspend fun book(list: List<BookTranslationContentsEntity>) {
        repository.searchDao.insertAll(list.map {
            SearchableTranslationContentsEntity(it.id, it.translatorId, it.contentId, StringUtils.normalizeArabicToPersian(it.text))
        })
    }
}
