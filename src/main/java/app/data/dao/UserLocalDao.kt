/*
 * Fills and queries the user database's search index. Each insert prepares one statement and
 * reuses it for every item, binding, stepping and resetting per row, all in one write transaction.
 * hasBook and search read without a transaction. Chapters and contents replace rows with the same
 * rowid, while translations use a plain INSERT with no conflict clause.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.SearchBookChapterEntity
import app.book.model.SearchableTranslationContentsEntity
import app.book.model.SearchableBookContentEntity
import kotlin.reflect.KClass

/**
 * The search DAO of the user database (ObronixUserDatabase_Impl's _searchDao): the book chapters'
 * search index (search_book_chapters, its rowid the chapter's id, and searchable_book_contents,
 * its rowid the content's id); only the members its callers use.
 */
class UserLocalDao(val database: RoomDatabase) {
    /** Stores the chapters' rows, each in place of the row of the same id. */
    suspend fun insertAll(items: List<SearchBookChapterEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO search_book_chapters (rowid, parent_chapter_id, book_id, name, `order`) VALUES (?, ?, ?, ?, ?)").use { st ->
                items.forEach {
                    st.bindLong(1, it.id.toLong())
                    // A null parentChapterId is bound as SQL NULL, because bindLong can't take
                    // null.
                    if (it.parentChapterId == null) st.bindNull(2) else st.bindLong(2, it.parentChapterId.toLong())
                    st.bindLong(3, it.bookId.toLong())
                    st.bindText(4, it.name)
                    st.bindDouble(5, it.order.toDouble())
                    st.step()
                    // reset returns the statement to its start so it can run again for the next
                    // item. Every column is rebound each time, so no old binding carries over, and
                    // without reset the next step could not run.
                    st.reset()
                }
            }
        }
    }

    /** Stores the contents' rows, each in place of the row of the same id. */
    suspend fun insertContents(items: List<SearchableBookContentEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO searchable_book_contents (rowid, book_chapter_id, text, `order`) VALUES (?, ?, ?, ?)").use { st ->
                items.forEach {
                    st.bindLong(1, it.id.toLong())
                    st.bindLong(2, it.chapterId.toLong())
                    st.bindText(3, it.text)
                    st.bindDouble(4, it.order.toDouble())
                    st.step()
                    // As with chapters, each row is bound in full and reset after stepping; an
                    // empty list prepares the statement and writes nothing.
                    st.reset()
                }
            }
        }
    }

    /** Stores the translations' rows of the search index (searchable_book_translation_contents). */
    @JvmName("insertTranslations")
    suspend fun insertAll(items: List<SearchableTranslationContentsEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT INTO searchable_book_translation_contents (translation_id, book_translator_id, book_content_id, text) VALUES (?, ?, ?, ?)").use { st ->
                items.forEach {
                    st.bindLong(1, it.translationId.toLong())
                    st.bindLong(2, it.translatorId.toLong())
                    st.bindLong(3, it.contentId.toLong())
                    st.bindText(4, it.text)
                    st.step()
                    // A failure in any step throws out of the transaction, so the whole batch is
                    // rolled back.
                    st.reset()
                }
            }
        }
    }

    /** Whether the index holds a chapter of [bookId]. */
    suspend fun hasBook(bookId: Int): Boolean =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT EXISTS (SELECT 1 FROM search_book_chapters WHERE book_id = ?)").use { st ->
                st.bindLong(1, bookId.toLong())
                // EXISTS always yields one row of 0 or 1; if step() finds no row, the result is
                // read as false.
                st.step() && st.getLong(0) != 0L
            }
        }

    /** The ids of the book's chapters whose names match [query], [limit] of them from [offset]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun search(bookId: Int, offset: Int, limit: Int, query: String): List<Int> =
        performSuspending(database, true, false, SearchRowIdQuery(bookId, limit, offset, 0, query)) as List<Int>

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
