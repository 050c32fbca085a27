/*
 * Reads and updates the translator rows of the content database and deletes their stored text.
 * fetchBookTranslations runs a QuranQueries task read-only. The three writers each run one
 * prepared statement inside a writable transaction.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.BookTranslationsEntity
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl): the books' translators
 * (book_translations) and their contents; only the members its callers use.
 */
class BookTranslationDatabase(val database: RoomDatabase) {
    /** The content database, as the translations' loaders run their queries on it. */
    val db: RoomDatabase get() = database

    /** The translators of [bookId], in their order (QuranQueries' kind 16). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBookTranslations(bookId: Int): List<BookTranslationsEntity> =
        performSuspending(database, true, false, app.quran.queries.QuranQueries(bookId, 16)) as List<BookTranslationsEntity>

    /** Deletes the stored contents of [translatorId], a translator of [bookId]. */
    suspend fun removeTranslationsForBook(bookId: Int, translatorId: Int) {
        // The subquery limits the delete to a translator that belongs to bookId: if translator 7
        // is under book 3, a call with book 4 matches no id and deletes nothing.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM book_translation_contents WHERE book_translation_id IN (SELECT id FROM book_translations WHERE id = ? AND book_id = ?)").use { st ->
                st.bindLong(1, translatorId.toLong())
                st.bindLong(2, bookId.toLong())
                // One step runs the DELETE; it returns no rows.
                st.step()
            }
        }
    }

    /** Records [timestamp] as the time the translations of [bookId] were last synced. */
    suspend fun markLastSync(timestamp: Long, bookId: Int) {
        // Stamps every translator row of the book with the same time; a book with no rows changes
        // nothing.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE book_translations SET updated_at = ? WHERE book_id = ?").use { st ->
                st.bindLong(1, timestamp)
                st.bindLong(2, bookId.toLong())
                st.step()
            }
        }
    }

    /** Stores the translators, each in place of the one of the same id. */
    suspend fun migrate(translations: List<BookTranslationsEntity>) {
        // One transaction, so either all translators are stored or none are. REPLACE drops the
        // existing row with that id and writes all eight columns anew.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO book_translations (id, book_id, translator, `order`, updated_at, last_update_time, reciter_id, audio_path) VALUES (?, ?, ?, ?, ?, ?, ?, ?)").use { st ->
                translations.forEach {
                    st.bindLong(1, it.id.toLong())
                    st.bindLong(2, it.bookId.toLong())
                    st.bindText(3, it.translator)
                    // order is bound as a double, so the column receives a real value.
                    st.bindDouble(4, it.order.toDouble())
                    st.bindLong(5, it.updatedAt)
                    st.bindLong(6, it.lastUpdateTime)
                    // A missing reciter or audio path binds SQL NULL, not 0 or empty text.
                    if (it.reciterId == null) st.bindNull(7) else st.bindLong(7, it.reciterId.toLong())
                    if (it.audioPath == null) st.bindNull(8) else st.bindText(8, it.audioPath)
                    st.step()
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
