/*
 * Loads chapters by id through the DAO and maps each row to a BookChapter.
 */
package chapters

import app.book.model.BookChapterWithChildrenSize
import app.content.BookChapter
import chaptermapping.toBookChapter

/** The content database's chapters as the favourites list reads them, through the chapters' DAO. */
class ChapterRepository(private val dao: app.data.dao.ChapterRepository) {
    /** The stored chapters among [ids], in their book order; an id with no chapter gives none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getByIds(ids: List<Int>): List<BookChapter> =
        (dao.getChaptersByIds(ids) as List<BookChapterWithChildrenSize>).map {
            // toBookChapter sets hasChildren to false; here it becomes childrenSize > 0, so a
            // chapter with 3 children gets true.
            it.chapter.toBookChapter().copy(hasChildren = it.childrenSize > 0)
        }
}
