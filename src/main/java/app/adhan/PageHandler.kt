/*
 * A suspend function that copies one page of translation contents, field by field, into either
 * user database or content database entities, then saves them through SaveEntriesSuspend.
 */
package app.adhan

import app.book.model.BookTranslationContentsEntity
import app.book.model.UserBookTranslationContentsEntity
import entity.BookTranslationContentEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Indexes one page of TranslationLoader's translation contents for the book search: kind 0 the
 * user database's rows, kind 1 the content database's, each through SaveEntriesSuspend.
 */
class PageHandler(
    private val repository: QuranRepository,
    private val page: List<BookTranslationContentEntity>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val save = SaveEntriesSuspend(repository)
        // Only kind 0 takes the user rows; any other kind, not just 1, takes the content branch.
        if (kind == 0) {
            save.user(page.map { UserBookTranslationContentsEntity(it.text, it.id, it.bookTranslationId, it.bookContentId) })
        } else {
            save.book(page.map { BookTranslationContentsEntity(it.text, it.id, it.bookTranslationId, it.bookContentId) })
        }
    }
}
