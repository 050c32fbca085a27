/*
 * Reads reciters joined to their book or chapter links from the content database, and writes the
 * reciter tables. Each read takes a shared SELECT, adds a WHERE fragment from its caller with one
 * bound id, and maps every row into Reciter with BookReciter or BookChapterReciter.
 * observeChapterReciter runs the same read as a Flow, again each time one of its three named
 * tables changes. Writes run either a MultiDaoWriteOperation or one of the
 * MultiEntityInsertAdapter fields in a writable transaction. Those fields are built with the DAO,
 * so they exist before any write runs.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.book.model.BookChapterReciterCrossRef
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookReciterCrossRef
import app.book.model.ReciterEntity
import app.content.BookChapterReciter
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

    /**
     * The where text is spliced into the SQL and must hold exactly one ? placeholder, which is
     * bound to id. Ordering by book_reciter.order with LIMIT 1 keeps only the lowest-ordered
     * match: for matches of order 2 and 0, the order-0 row is returned.
     */
    private fun readReciter(connection: SQLiteConnection, where: String, id: Int): BookReciter? =
        connection.prepare(
            "SELECT reciters.id, reciters.name, reciters.image, book_reciter.book_id, book_reciter.path, book_reciter.type " +
                "FROM reciters INNER JOIN book_reciter ON reciters.id = book_reciter.reciter_id WHERE $where ORDER BY book_reciter.`order` LIMIT 1"
        ).use { st ->
            st.bindLong(1, id.toLong())
            // No matching row gives null rather than a read error.
            if (!st.step()) return@use null
            // Column 4 (path) may be NULL. Column 5 must be the name of an ItemType constant, or
            // valueOf throws IllegalArgumentException.
            BookReciter(
                Reciter(st.getLong(0).toInt(), st.getText(1), st.getText(2)), st.getLong(3).toInt(),
                if (st.isNull(4)) null else st.getText(4), ItemType.valueOf(st.getText(5)),
            )
        }

    /** The book_chapter_reciter row with this id, with its reciter, or null. */
    suspend fun getBookChapterReciter(id: Int): BookChapterReciter? =
        performSuspending(database, true, false) { connection -> readChapterReciters(connection, "book_chapter_reciter.id = ?", id).firstOrNull() }

    /** The reciters of a chapter, by order. */
    suspend fun getBookChapterReciters(chapterId: Int): List<BookChapterReciter> =
        performSuspending(database, true, false) { connection -> readChapterReciters(connection, "book_chapter_reciter.book_chapter_id = ?", chapterId) }

    /**
     * Takes the same kind of where fragment as readReciter but returns every match in order. With
     * no match it returns an empty list, which getBookChapterReciter's firstOrNull turns into
     * null.
     */
    fun readChapterReciters(connection: SQLiteConnection, where: String, id: Int): List<BookChapterReciter> =
        connection.prepare(
            "SELECT reciters.id, reciters.name, reciters.image, book_chapter_reciter.id, book_chapter_reciter.audio " +
                "FROM reciters INNER JOIN book_chapter_reciter ON reciters.id = book_chapter_reciter.reciter_id WHERE $where ORDER BY book_chapter_reciter.`order`"
        ).use { st ->
            st.bindLong(1, id.toLong())
            val rows = ArrayList<BookChapterReciter>()
            // Here column 3 is the book_chapter_reciter row id, and the audio column is read as
            // non-null text.
            while (st.step()) rows.add(BookChapterReciter(Reciter(st.getLong(0).toInt(), st.getText(1), st.getText(2)), st.getLong(3).toInt(), st.getText(4)))
            rows
        }

    /**
     * The reciters of a book, by order, each under its book_reciter row id: the id that the
     * settings' selectedReciterId names and getBookReciter reads.
     */
    suspend fun getBookRecitersDetails(bookId: Int): List<BookReciter> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT reciters.id, reciters.name, reciters.image, book_reciter.id, book_reciter.path, book_reciter.type " +
                    "FROM reciters INNER JOIN book_reciter ON reciters.id = book_reciter.reciter_id WHERE book_reciter.book_id = ? ORDER BY book_reciter.`order`"
            ).use { st ->
                st.bindLong(1, bookId.toLong())
                // Unlike readReciter, column 3 here is book_reciter.id rather than book_id.
                val rows = ArrayList<BookReciter>()
                while (st.step()) rows.add(
                    BookReciter(
                        Reciter(st.getLong(0).toInt(), st.getText(1), st.getText(2)), st.getLong(3).toInt(),
                        if (st.isNull(4)) null else st.getText(4), ItemType.valueOf(st.getText(5)),
                    )
                )
                // A book with no reciters yields an empty list.
                rows
            }
        }

    /** book_reciter's insert adapter (MultiEntityInsertAdapter's kind 3, the one it builds with this DAO). */
    internal val insertAdapter = MultiEntityInsertAdapter(this)

    /** The three list inserts that MultiDaoWriteOperation runs: reciters, book_chapter_reciter and its timings. */
    internal val firstListAdapter = MultiEntityInsertAdapter(2)
    internal val secondListAdapter = MultiEntityInsertAdapter(4)
    internal val thirdListAdapter = MultiEntityInsertAdapter(5)

    /**
     * The caller's list is copied into a new ArrayList before the write, so later changes to that
     * list don't reach it; kind 0 selects the operation MultiDaoWriteOperation runs.
     */
    suspend fun saveReciters(reciters: List<ReciterEntity>) {
        performSuspending(database, false, true, MultiDaoWriteOperation(this, ArrayList(reciters), 0))
    }

    /**
     * book_reciter links skip MultiDaoWriteOperation and go straight through insertAdapter, inside
     * a writable transaction.
     */
    suspend fun insertReciterBooks(rows: List<BookReciterCrossRef>) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, rows) }
    }

    /**
     * Same copy-then-run pattern as saveReciters, with kind 1.
     */
    suspend fun insertReciterChapters(rows: List<BookChapterReciterCrossRef>) {
        performSuspending(database, false, true, MultiDaoWriteOperation(this, ArrayList(rows), 1))
    }

    /**
     * Same pattern again, with kind 2.
     */
    suspend fun insertReciterTimings(rows: List<BookChapterReciterTimingEntity>) {
        performSuspending(database, false, true, MultiDaoWriteOperation(this, ArrayList(rows), 2))
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
