/*
 * Copies a book from the content database into the user database's search index, once per book.
 * Chapters and contents are read in pages and the contents' texts are normalized. Chapters are
 * then saved before the contents are inserted.
 */
package app.config

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.adhan.MonthListSaver
import app.book.model.BookChapterEntity
import app.book.model.BookContentEntity
import app.book.model.SearchableBookContentEntity
import app.data.dao.BookQuery
import app.data.repository.Codec
import app.text.normalizeName

/**
 * Prepares a book for its search: the user database's search index gets the book's chapters
 * (through MonthListSaver) and contents from the content database [contents], their texts
 * normalized as the search matches them. A book already in the index is left as it is.
 */
class Builder(private val contents: RoomDatabase, private val codec: Codec) {
    suspend fun prepare(bookId: Int) {
        // Once a book is present, a repeated call costs one lookup.
        if (codec.searchDao.hasBook(bookId)) return
        // BookQuery's kinds 0 and 4 read the book's chapters and contents by id, a thousand at a time.
        val chapters = ArrayList<BookChapterEntity>()
        // Each read starts after the last id already held, and a short page ends the loop: 2,350
        // rows take pages of 1000, 1000 and 350, and exactly 1000 rows take one more, empty read.
        do {
            @Suppress("UNCHECKED_CAST")
            val page = performSuspending(contents, true, false, BookQuery(bookId, chapters.lastOrNull()?.id ?: 0, 0)) as List<BookChapterEntity>
            chapters += page
        } while (page.size == 1000)
        val texts = ArrayList<SearchableBookContentEntity>()
        do {
            @Suppress("UNCHECKED_CAST")
            val page = performSuspending(contents, true, false, BookQuery(bookId, texts.lastOrNull()?.id ?: 0, 4)) as List<BookContentEntity>
            // mapTo keeps each content's id, so the next page's starting point still follows from
            // texts.
            page.mapTo(texts) { SearchableBookContentEntity(it.id, it.chapterId, it.text.normalizeName(), it.order) }
        } while (page.size == 1000)
        MonthListSaver(chapters, codec).saveItems()
        codec.searchDao.insertContents(texts)
    }
}
