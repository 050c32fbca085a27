package app.config

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.adhan.MonthListSaver
import app.book.model.BookChapterEntity
import app.book.model.SearchableBookContentEntity
import app.data.repository.Codec
import app.text.normalizeName

/**
 * Prepares a book for its search: the user database's search index gets the book's chapters
 * (through MonthListSaver) and contents from the content database [contents], their texts
 * normalized as the search matches them. A book already in the index is left as it is.
 */
class Builder(private val contents: RoomDatabase, private val codec: Codec) {
    suspend fun prepare(bookId: Int) {
        if (codec.searchDao.hasBook(bookId)) return
        val chapters = performSuspending(contents, true, false) { connection ->
            connection.prepare("SELECT id, book_id, parent_chapter_id, name, description, `order`, start_content_id FROM book_chapters WHERE book_id = ?").use { st ->
                st.bindLong(1, bookId.toLong())
                buildList {
                    while (st.step()) add(BookChapterEntity(st.getLong(0).toInt(), st.getLong(1).toInt(), if (st.isNull(2)) null else st.getLong(2).toInt(),
                        st.getText(3), if (st.isNull(4)) null else st.getText(4), st.getDouble(5).toFloat(), if (st.isNull(6)) null else st.getLong(6).toInt()))
                }
            }
        }
        val texts = performSuspending(contents, true, false) { connection ->
            connection.prepare("SELECT c.id, c.book_chapter_id, c.text, c.`order` FROM book_contents c INNER JOIN book_chapters ch ON ch.id = c.book_chapter_id WHERE ch.book_id = ?").use { st ->
                st.bindLong(1, bookId.toLong())
                buildList { while (st.step()) add(SearchableBookContentEntity(st.getLong(0).toInt(), st.getLong(1).toInt(), st.getText(2).normalizeName(), st.getDouble(3).toFloat())) }
            }
        }
        MonthListSaver(chapters, codec).saveItems()
        codec.searchDao.insertContents(texts)
    }
}
