/*
 * Reads and writes translation text stored in the user database. observeTranslationContents joins
 * each stored text to its searchable content row and that row's chapter to filter by book. Room's
 * createFlow runs the query again whenever any of those three tables changes. getUserTranslatorIds
 * lists the distinct translator ids, and storeTranslationContents upserts a list in one
 * transaction.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.book.model.BookTranslationContentsEntity
import app.book.model.UserBookTranslationContentsEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A DAO of the user database (see ObronixUserDatabase_Impl): the translations' contents stored on
 * the device (book_translation_contents); only the members its callers use.
 */
class BookTranslationDao(val database: RoomDatabase) {
    /** The user database, as the translations' loaders run their queries on it. */
    val db: RoomDatabase get() = database

    /** The stored translation contents of [bookId]'s contents (as the search index places them in the book); emitted again when they change. */
    fun observeTranslationContents(bookId: Int): Flow<List<BookTranslationContentsEntity>> =
        createFlow(database, false, arrayOf("book_translation_contents", "searchable_book_contents", "search_book_chapters")) { connection ->
            connection.prepare("SELECT t.text, t.id, t.book_translation_id, t.book_content_id FROM book_translation_contents t " +
                "INNER JOIN searchable_book_contents c ON c.rowid = t.book_content_id INNER JOIN search_book_chapters ch ON ch.rowid = c.book_chapter_id WHERE ch.book_id = ?").use { st ->
                st.bindLong(1, bookId.toLong())
                // Inner joins drop any stored text whose content row or chapter is absent from the
                // search tables. Columns are read by position, so the SELECT order (text, id,
                // translator, content) and this constructor's arguments must stay in step.
                buildList { while (st.step()) add(BookTranslationContentsEntity(st.getText(0), st.getLong(1).toInt(), st.getLong(2).toInt(), st.getLong(3).toInt())) }
            }
        }

    /** The translators whose contents are stored. */
    suspend fun getUserTranslatorIds(): List<Int> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT DISTINCT book_translation_id FROM book_translation_contents").use { st ->
                buildList { while (st.step()) add(st.getLong(0).toInt()) }
            }
        }

    /** Stores the contents, each in place of the one of the same id; an id of 0 lets SQLite give the row its new id. */
    suspend fun storeTranslationContents(contents: List<UserBookTranslationContentsEntity>) {
        // One writable transaction for the whole list. A content with an existing id is replaced
        // whole, not merged, and a conflict on any other unique constraint also replaces that row.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO book_translation_contents (id, book_translation_id, book_content_id, text) VALUES (nullif(?, 0), ?, ?, ?)").use { st ->
                contents.forEach {
                    st.bindLong(1, it.id.toLong())
                    st.bindLong(2, it.translatorId.toLong())
                    st.bindLong(3, it.contentId.toLong())
                    st.bindText(4, it.text)
                    st.step()
                    // Reset readies the same statement for the next content; all four positions
                    // are bound again on every pass.
                    st.reset()
                }
            }
        }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
