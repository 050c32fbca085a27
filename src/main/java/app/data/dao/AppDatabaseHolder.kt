package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.content.BookReciter
import app.content.ItemType
import app.content.Reciter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class AppDatabaseHolder(val database: RoomDatabase) {
    /** The book_reciter row with this id, with its reciter, or null. */
    suspend fun getBookReciter(chapterId: Int): BookReciter? =
        performSuspending(database, true, false) { connection -> readReciter(connection, "book_reciter.id = ?", chapterId) }

    /** The first reciter (by order) of the chapter's book, read again when those tables change. */
    fun observeChapterReciter(chapterId: Int): Flow<BookReciter?> =
        createFlow(database, false, arrayOf("reciters", "book_reciter", "book_chapters")) { connection ->
            readReciter(connection, "book_reciter.book_id = (SELECT book_id FROM book_chapters WHERE id = ?)", chapterId)
        }

    private fun readReciter(connection: SQLiteConnection, where: String, id: Int): BookReciter? =
        connection.prepare(
            "SELECT reciters.id, reciters.name, reciters.image, book_reciter.book_id, book_reciter.path, book_reciter.type " +
                "FROM reciters INNER JOIN book_reciter ON reciters.id = book_reciter.reciter_id WHERE $where ORDER BY book_reciter.`order` LIMIT 1"
        ).use { st ->
            st.bindLong(1, id.toLong())
            if (!st.step()) return@use null
            BookReciter(
                Reciter(st.getLong(0).toInt(), st.getText(1), st.getText(2)), st.getLong(3).toInt(),
                if (st.isNull(4)) null else st.getText(4), ItemType.valueOf(st.getText(5)),
            )
        }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
