/*
 * Runs one of many small jobs through a single function object: the kind chosen at construction
 * decides whether invoke sets navigation options, schedules nested lazy-layout prefetches, or runs
 * one SQLite query, and id is the one value every job uses, as a destination, a first index or a
 * bound query parameter. Callers build an instance with a fixed kind and id, then pass the
 * argument type that kind expects, since invoke casts it. Each query method prepares a statement
 * on the given connection, binds id as parameter 1, finds column positions, reads rows into entity
 * objects and closes the statement in a finally block. Single-row lookups differ on a missing row:
 * some throw, some return null and some return 0. The file-wide opt-in covers the experimental
 * foundation API that NestedPrefetchScope belongs to, and nothing but id and kind is kept between
 * calls.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.quran.queries

import app.book.model.AdhanAudioEntity
import app.book.model.AyahInfoEntity
import app.book.model.BookChapterEntity
import app.book.model.BookChapterReciterWithDetails
import app.book.model.BookContentEntity
import app.book.model.BookEntity
import app.book.model.BookReciterWithDetails
import app.book.model.BookTranslationsEntity
import app.book.model.BookTranslationsWithReciter
import app.book.model.LocationCountryEntity
import app.book.model.LocationDistrictEntity
import app.book.model.LocationStateEntity
import app.book.model.QuranContentDetailEntity
import app.book.model.ReciterEntity
import app.content.ItemType
import app.data.dao.AppDatabaseHolder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.navigation.NavOptionsBuilder

/**
 * Single-argument callback whose work is chosen by [kind]: navigation options,
 * nested prefetching, or a database query bound to [id].
 */
class QuranQueries(
    @JvmField val id: Int,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Forwards only id and kind to the primary constructor; each query still runs on the
     * connection passed to invoke at call time.
     */
    constructor(id: Int, database: AppDatabaseHolder, kind: Int) : this(id, kind)

    /**
     * Fixes kind to 2, so an instance built this way always runs prefetchNestedItems with id as
     * the first index; of the two arguments only id is stored.
     */
    constructor(strategy: f0.z_2, id: Int) : this(id, 2)

    /**
     * A wrong argument type throws ClassCastException at the cast, before any work starts. Any
     * kind outside 0 to 28, negatives included, falls to else and runs loadJuzDetailByContentId.
     * Kinds 0 to 2 return Unit; the rest return an entity, a list, a String, an Int or null.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 expect the builder that a navigate call hands to its options lambda.
            0 -> applyRestoringNavOptions(arg as NavOptionsBuilder)
            1 -> applySingleTopNavOptions(arg as NavOptionsBuilder)
            // Kind 2 expects the scope given while a nested lazy layout is being prefetched.
            2 -> prefetchNestedItems(arg as NestedPrefetchScope)
            // From here on every kind expects an open connection; it stays owned by the caller and
            // is never closed here.
            3 -> loadAdhanAudio(arg as SQLiteConnection)
            4 -> loadChaptersByContentId(arg as SQLiteConnection)
            5 -> loadChapterById(arg as SQLiteConnection)
            6 -> loadChapterById(arg as SQLiteConnection)
            7 -> loadContentsByChapterId(arg as SQLiteConnection)
            8 -> loadContentById(arg as SQLiteConnection)
            9 -> loadBookById(arg as SQLiteConnection)
            // Kinds 9 and 10 both key on a book id; 9 returns the whole row and 10 only the name
            // column.
            10 -> loadBookName(arg as SQLiteConnection)
            // Kinds 11 and 13 fetch one reciter link by its own id and may return null, while 12
            // and 14 list every reciter of a chapter or a book.
            11 -> loadChapterReciter(arg as SQLiteConnection)
            12 -> loadChapterReciters(arg as SQLiteConnection)
            13 -> loadBookReciter(arg as SQLiteConnection)
            14 -> loadBookReciters(arg as SQLiteConnection)
            15 -> loadTranslationById(arg as SQLiteConnection)
            16 -> loadTranslationsByBookId(arg as SQLiteConnection)
            17 -> loadBookTranslationTranslator(arg as SQLiteConnection)
            18 -> loadTranslationsWithReciter(arg as SQLiteConnection)
            // The location kinds read id differently: a country id for 19 and 21, a city id for 20
            // and a state id for 22.
            19 -> loadStatesByCountryId(arg as SQLiteConnection)
            20 -> loadStateByCityId(arg as SQLiteConnection)
            21 -> loadCountry(arg as SQLiteConnection)
            22 -> loadDistricts(arg as SQLiteConnection)
            // Kinds 23 to 28 and else read quran_segments, where id is a page number, a book
            // content id or a hizb number depending on the method.
            23 -> loadOrderInHizbByPage(arg as SQLiteConnection)
            24 -> loadAyahInfoByContentId(arg as SQLiteConnection)
            25 -> loadAyahInfoByPage(arg as SQLiteConnection)
            26 -> loadJuzDetail(arg as SQLiteConnection)
            27 -> loadOrderInHizbByContentId(arg as SQLiteConnection)
            28 -> loadHizbByPage(arg as SQLiteConnection)
            else -> loadJuzDetailByContentId(arg as SQLiteConnection)
        }

    /**
     * Pops the back stack to destination id while saving the state of the removed entries, then
     * navigates with at most one copy of the target on top and brings back any state saved for it
     * earlier. Going back to a destination this way finds its earlier stack again.
     */
    private fun applyRestoringNavOptions(builder: NavOptionsBuilder) {
        // restoreState below only has something to restore for destinations that were popped
        // earlier with saveState set, as here.
        builder.popUpTo(id) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }

    /**
     * Pops to destination id but keeps it, since inclusive is false, and reuses the top entry if
     * it already matches, with no state saved or restored. Example: stack A, B, C with id = A,
     * then navigating to D gives A, D.
     */
    private fun applySingleTopNavOptions(builder: NavOptionsBuilder) {
        builder.popUpTo(id) { inclusive = false }
        builder.launchSingleTop = true
    }

    /**
     * Schedules prefetch of consecutive item indices starting at id inside a nested lazy layout.
     * With id = 4 and the fallback count of 2, indices 4 and 5 are scheduled, in that order.
     */
    private fun prefetchNestedItems(scope: NestedPrefetchScope) {
        // Reads id without recording a snapshot read, so this read registers no dependency for any
        // observer.
        Snapshot.withoutReadObservation { id }
        // -1 means no explicit count (Compose 1.7's NestedPrefetchScope gives none); fall back to two items
        var count = -1
        if (count == -1) {
            count = 2
        }
        // The loop runs count times, so id + count - 1 is the last index scheduled; a count of 0
        // would schedule nothing.
        for (i in 0 until count) {
            scope.schedulePrefetch(id + i)
        }
    }

    /**
     * Loads one adhan audio row by id and throws IllegalStateException through error when no row
     * matches, so callers must pass an id that exists.
     */
    private fun loadAdhanAudio(con: SQLiteConnection): AdhanAudioEntity {
        // The statement is prepared on each call and released in finally, so it closes on success,
        // on the empty-result error and on a failed column lookup alike.
        val stmt = con.prepare("SELECT * FROM adhan_audios WHERE id = ?")
        try {
            // SQLite parameters are numbered from 1; id is widened to Long because bindLong is the
            // integer binder used.
            stmt.bindLong(1, id.toLong())
            // Columns are found by name before stepping, so a table without one of them throws
            // here before any row is read, and the mapping stays right whatever order SELECT *
            // returns columns in.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
            val _columnIndexOfDuration = getColumnIndexOrThrow(stmt, "duration")
            // order is an SQL keyword; the SQL text would need it quoted, but the lookup here uses
            // the plain name.
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
            val _result: AdhanAudioEntity
            // Only the first row is read; any further rows are ignored.
            if (stmt.step()) {
                val _tmpId: Int
                // Converting Long to Int keeps the low 32 bits, so a stored value above
                // Int.MAX_VALUE would wrap to a negative number.
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpPath: String
                _tmpPath = stmt.getText(_columnIndexOfPath)
                val _tmpDuration: Int
                _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                val _tmpOrder: Float
                // order comes out as a Double and is narrowed to Float: 2.5 survives, but digits
                // beyond Float precision of about seven are lost.
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpType: String
                _tmpType = stmt.getText(_columnIndexOfType)
                _result =
                    AdhanAudioEntity(
                        id = _tmpId,
                        name = _tmpName,
                        path = _tmpPath,
                        duration = _tmpDuration,
                        order = _tmpOrder,
                        type = _tmpType,
                    )
            } else {
                // Throwing here, not returning null, is what lets the return type stay non-null.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.AdhanAudioEntity'.")
            }
            // A return inside try still runs finally, so the statement closes after the entity is
            // built and before the caller gets it.
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Same single-row pattern for one book content; the arguments are positional, so they must
     * stay in the constructor's own order of id, chapter id, text, order, or the two Int values
     * would swap without error.
     */
    private fun loadContentById(con: SQLiteConnection): BookContentEntity {
        val stmt = con.prepare("SELECT * FROM book_contents WHERE id = ? ")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookChapterId = getColumnIndexOrThrow(stmt, "book_chapter_id")
            val _columnIndexOfText = getColumnIndexOrThrow(stmt, "text")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _result: BookContentEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookChapterId: Int
                _tmpBookChapterId = stmt.getLong(_columnIndexOfBookChapterId).toInt()
                val _tmpText: String
                _tmpText = stmt.getText(_columnIndexOfText)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                _result = BookContentEntity(_tmpId, _tmpBookChapterId, _tmpText, _tmpOrder)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookContentEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Returns every content row of one chapter sorted by order; an unknown chapter id gives an
     * empty list, not an error.
     */
    private fun loadContentsByChapterId(con: SQLiteConnection): List<BookContentEntity> {
        // ORDER BY makes the list follow the order values, e.g. rows stored as 3.0, 1.0, 2.0 come
        // back as 1.0, 2.0, 3.0.
        val stmt = con.prepare("SELECT * FROM book_contents WHERE book_chapter_id = ? ORDER BY `order`")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookChapterId = getColumnIndexOrThrow(stmt, "book_chapter_id")
            val _columnIndexOfText = getColumnIndexOrThrow(stmt, "text")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            // The list grows one entity per row and is returned as this same mutable list.
            val _result = mutableListOf<BookContentEntity>()
            // step returns false once rows run out, which ends the loop; each pass reads only the
            // current row.
            while (stmt.step()) {
                val _item: BookContentEntity
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookChapterId: Int
                _tmpBookChapterId = stmt.getLong(_columnIndexOfBookChapterId).toInt()
                val _tmpText: String
                _tmpText = stmt.getText(_columnIndexOfText)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                _item = BookContentEntity(_tmpId, _tmpBookChapterId, _tmpText, _tmpOrder)
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Finds the chapter holding a given content row in one statement, by nesting a scalar subquery
     * that fetches that row's book_chapter_id.
     */
    private fun loadChaptersByContentId(con: SQLiteConnection): BookChapterEntity {
        // If the content id does not exist, the subquery yields NULL, id = NULL matches nothing,
        // and the method throws below rather than returning null.
        val stmt =
            con.prepare("SELECT * FROM book_chapters WHERE id=(SELECT book_chapter_id FROM book_contents WHERE id=?)")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
            val _columnIndexOfParentChapterId = getColumnIndexOrThrow(stmt, "parent_chapter_id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfStartContentId = getColumnIndexOrThrow(stmt, "start_content_id")
            val _result: BookChapterEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                // parent_chapter_id, description and start_content_id may be NULL, so each is
                // checked with isNull first; getLong on a NULL column gives 0, which would pass
                // for a real id.
                val _tmpParentChapterId: Int?
                if (stmt.isNull(_columnIndexOfParentChapterId)) {
                    _tmpParentChapterId = null
                } else {
                    _tmpParentChapterId = stmt.getLong(_columnIndexOfParentChapterId).toInt()
                }
                // name has no null check, so every chapter row is expected to hold text there.
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpDescription: String?
                if (stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = stmt.getText(_columnIndexOfDescription)
                }
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpStartContentId: Int?
                if (stmt.isNull(_columnIndexOfStartContentId)) {
                    _tmpStartContentId = null
                } else {
                    _tmpStartContentId = stmt.getLong(_columnIndexOfStartContentId).toInt()
                }
                // Named arguments keep this mapping correct whatever order the constructor
                // declares its parameters in.
                _result =
                    BookChapterEntity(
                        id = _tmpId,
                        bookId = _tmpBookId,
                        parentChapterId = _tmpParentChapterId,
                        name = _tmpName,
                        description = _tmpDescription,
                        order = _tmpOrder,
                        startContentId = _tmpStartContentId,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookChapterEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Same mapping as loadChaptersByContentId but keyed directly on the chapter id; throws when no
     * chapter has that id.
     */
    private fun loadChapterById(con: SQLiteConnection): BookChapterEntity {
        val stmt = con.prepare("SELECT * FROM book_chapters WHERE id = ?")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
            val _columnIndexOfParentChapterId = getColumnIndexOrThrow(stmt, "parent_chapter_id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfStartContentId = getColumnIndexOrThrow(stmt, "start_content_id")
            val _result: BookChapterEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                val _tmpParentChapterId: Int?
                if (stmt.isNull(_columnIndexOfParentChapterId)) {
                    _tmpParentChapterId = null
                } else {
                    _tmpParentChapterId = stmt.getLong(_columnIndexOfParentChapterId).toInt()
                }
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpDescription: String?
                if (stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = stmt.getText(_columnIndexOfDescription)
                }
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpStartContentId: Int?
                if (stmt.isNull(_columnIndexOfStartContentId)) {
                    _tmpStartContentId = null
                } else {
                    _tmpStartContentId = stmt.getLong(_columnIndexOfStartContentId).toInt()
                }
                _result =
                    BookChapterEntity(
                        id = _tmpId,
                        bookId = _tmpBookId,
                        parentChapterId = _tmpParentChapterId,
                        name = _tmpName,
                        description = _tmpDescription,
                        order = _tmpOrder,
                        startContentId = _tmpStartContentId,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookChapterEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Loads one book; here description is read as non-null text, unlike the nullable chapter
     * description.
     */
    private fun loadBookById(con: SQLiteConnection): BookEntity {
        val stmt = con.prepare("SELECT * FROM books WHERE id = ?")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _result: BookEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpDescription: String
                _tmpDescription = stmt.getText(_columnIndexOfDescription)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                _result =
                    BookEntity(
                        order = _tmpOrder,
                        id = _tmpId,
                        name = _tmpName,
                        description = _tmpDescription,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Lists the reciters linked to a book through book_reciter, each with the link row's id as
     * pivotId plus the link's path and type, sorted by order; an unknown book id gives an empty
     * list.
     */
    private fun loadBookReciters(con: SQLiteConnection): List<BookReciterWithDetails> {
        // The alias pivotId keeps book_reciter.id apart from reciters.id, which both tables would
        // otherwise expose as id; the INNER JOIN drops reciters that have no link to this book.
        val stmt =
            con.prepare(
                "SELECT reciters.*, book_reciter.id as pivotId, path, type \n" +
                    "        FROM reciters INNER JOIN book_reciter ON reciters.id = reciter_id \n" +
                    "        WHERE book_id=? ORDER BY `order`",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfImage = getColumnIndexOrThrow(stmt, "image")
            val _columnIndexOfPivotId = getColumnIndexOrThrow(stmt, "pivotId")
            val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
            val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
            val _result = mutableListOf<BookReciterWithDetails>()
            while (stmt.step()) {
                val _item: BookReciterWithDetails
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpImage: String
                _tmpImage = stmt.getText(_columnIndexOfImage)
                // The reciter is built from the reciters columns first, then wrapped with the
                // link's own fields.
                val _tmpReciterEntity =
                    ReciterEntity(
                        name = _tmpName,
                        id = _tmpId,
                        image = _tmpImage,
                    )
                val _tmpPivotId: Int
                _tmpPivotId = stmt.getLong(_columnIndexOfPivotId).toInt()
                val _tmpPath: String
                _tmpPath = stmt.getText(_columnIndexOfPath)
                val _tmp: ItemType
                val _tmp_1: String
                // The type text must match an ItemType constant name exactly; otherwise valueOf
                // throws IllegalArgumentException, which ends the whole list, though finally still
                // closes the statement.
                _tmp_1 = stmt.getText(_columnIndexOfType)
                _tmp =
                    ItemType.valueOf(value = _tmp_1)
                _item =
                    BookReciterWithDetails(
                        reciter = _tmpReciterEntity,
                        pivotId = _tmpPivotId,
                        path = _tmpPath,
                        type = _tmp,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Fetches one book_reciter link by its own id through the pivotId alias in WHERE, which SQLite
     * accepts; returns null rather than throwing when no link matches.
     */
    private fun loadBookReciter(con: SQLiteConnection): BookReciterWithDetails? {
        val stmt =
            con.prepare(
                "SELECT reciters.*, book_reciter.id as pivotId, path, type \n" +
                    "        FROM reciters INNER JOIN book_reciter ON reciters.id = reciter_id \n" +
                    "        WHERE pivotId=?\n" +
                    "        ",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfImage = getColumnIndexOrThrow(stmt, "image")
            val _columnIndexOfPivotId = getColumnIndexOrThrow(stmt, "pivotId")
            val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
            val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
            val _result: BookReciterWithDetails?
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpImage: String
                _tmpImage = stmt.getText(_columnIndexOfImage)
                val _tmpReciterEntity =
                    ReciterEntity(
                        name = _tmpName,
                        id = _tmpId,
                        image = _tmpImage,
                    )
                val _tmpPivotId: Int
                _tmpPivotId = stmt.getLong(_columnIndexOfPivotId).toInt()
                val _tmpPath: String
                _tmpPath = stmt.getText(_columnIndexOfPath)
                val _tmp: ItemType
                val _tmp_1: String
                _tmp_1 = stmt.getText(_columnIndexOfType)
                // The same exact-name rule applies here, so an unknown type text throws even
                // though a missing row returns null.
                _tmp =
                    ItemType.valueOf(value = _tmp_1)
                _result =
                    BookReciterWithDetails(
                        reciter = _tmpReciterEntity,
                        pivotId = _tmpPivotId,
                        path = _tmpPath,
                        type = _tmp,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Chapter counterpart of loadBookReciters: links come from book_chapter_reciter and carry an
     * audio value instead of path and type; an unknown chapter gives an empty list.
     */
    private fun loadChapterReciters(con: SQLiteConnection): List<BookChapterReciterWithDetails> {
        val stmt =
            con.prepare(
                "SELECT reciters.*, book_chapter_reciter.id as pivotId, audio FROM reciters \n" +
                    "            INNER JOIN book_chapter_reciter ON reciters.id = reciter_id \n" +
                    "            WHERE book_chapter_id = ? ORDER BY `order`",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfImage = getColumnIndexOrThrow(stmt, "image")
            val _columnIndexOfPivotId = getColumnIndexOrThrow(stmt, "pivotId")
            val _columnIndexOfAudio = getColumnIndexOrThrow(stmt, "audio")
            val _result = mutableListOf<BookChapterReciterWithDetails>()
            while (stmt.step()) {
                val _item: BookChapterReciterWithDetails
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpImage: String
                _tmpImage = stmt.getText(_columnIndexOfImage)
                val _tmpReciterEntity =
                    ReciterEntity(
                        name = _tmpName,
                        id = _tmpId,
                        image = _tmpImage,
                    )
                val _tmpPivotId: Int
                _tmpPivotId = stmt.getLong(_columnIndexOfPivotId).toInt()
                val _tmpAudio: String
                // audio is read as non-null text, so linked rows are expected to hold it.
                _tmpAudio = stmt.getText(_columnIndexOfAudio)
                _item =
                    BookChapterReciterWithDetails(
                        reciter = _tmpReciterEntity,
                        pivotId = _tmpPivotId,
                        audio = _tmpAudio,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Looks up one chapter reciter link by book_chapter_reciter.id, written out in WHERE, and
     * returns null when no link has that id.
     */
    private fun loadChapterReciter(con: SQLiteConnection): BookChapterReciterWithDetails? {
        val stmt =
            con.prepare(
                "SELECT reciters.*, book_chapter_reciter.id as pivotId, audio FROM reciters \n" +
                    "            INNER JOIN book_chapter_reciter ON reciters.id = reciter_id\n" +
                    "            WHERE book_chapter_reciter.id = ?",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfImage = getColumnIndexOrThrow(stmt, "image")
            val _columnIndexOfPivotId = getColumnIndexOrThrow(stmt, "pivotId")
            val _columnIndexOfAudio = getColumnIndexOrThrow(stmt, "audio")
            val _result: BookChapterReciterWithDetails?
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpImage: String
                _tmpImage = stmt.getText(_columnIndexOfImage)
                val _tmpReciterEntity =
                    ReciterEntity(
                        name = _tmpName,
                        id = _tmpId,
                        image = _tmpImage,
                    )
                val _tmpPivotId: Int
                _tmpPivotId = stmt.getLong(_columnIndexOfPivotId).toInt()
                val _tmpAudio: String
                _tmpAudio = stmt.getText(_columnIndexOfAudio)
                _result =
                    BookChapterReciterWithDetails(
                        reciter = _tmpReciterEntity,
                        pivotId = _tmpPivotId,
                        audio = _tmpAudio,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Loads one translation by id; reciter_id and audio_path are optional, while updated_at and
     * last_update_time are kept as raw Long values with no conversion.
     */
    private fun loadTranslationById(con: SQLiteConnection): BookTranslationsEntity {
        val stmt = con.prepare("SELECT * FROM book_translations WHERE id = ?")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
            val _columnIndexOfTranslator = getColumnIndexOrThrow(stmt, "translator")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updated_at")
            val _columnIndexOfLastUpdateTime = getColumnIndexOrThrow(stmt, "last_update_time")
            val _columnIndexOfReciterId = getColumnIndexOrThrow(stmt, "reciter_id")
            val _columnIndexOfAudioPath = getColumnIndexOrThrow(stmt, "audio_path")
            val _result: BookTranslationsEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                val _tmpTranslator: String
                _tmpTranslator = stmt.getText(_columnIndexOfTranslator)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpUpdatedAt: Long
                // No isNull check is made here, so a NULL updated_at would arrive as 0.
                _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpLastUpdateTime: Long
                _tmpLastUpdateTime = stmt.getLong(_columnIndexOfLastUpdateTime)
                // A translation with no reciter keeps reciterId null instead of 0.
                val _tmpReciterId: Int?
                if (stmt.isNull(_columnIndexOfReciterId)) {
                    _tmpReciterId = null
                } else {
                    _tmpReciterId = stmt.getLong(_columnIndexOfReciterId).toInt()
                }
                val _tmpAudioPath: String?
                if (stmt.isNull(_columnIndexOfAudioPath)) {
                    _tmpAudioPath = null
                } else {
                    _tmpAudioPath = stmt.getText(_columnIndexOfAudioPath)
                }
                _result =
                    BookTranslationsEntity(
                        id = _tmpId,
                        bookId = _tmpBookId,
                        translator = _tmpTranslator,
                        order = _tmpOrder,
                        updatedAt = _tmpUpdatedAt,
                        lastUpdateTime = _tmpLastUpdateTime,
                        reciterId = _tmpReciterId,
                        audioPath = _tmpAudioPath,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookTranslationsEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * All translations of one book in ascending order; an unknown book gives an empty list.
     */
    private fun loadTranslationsByBookId(con: SQLiteConnection): List<BookTranslationsEntity> {
        val stmt =
            con.prepare("SELECT * FROM book_translations WHERE book_id = ? ORDER BY `order` ASC")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
            val _columnIndexOfTranslator = getColumnIndexOrThrow(stmt, "translator")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updated_at")
            val _columnIndexOfLastUpdateTime = getColumnIndexOrThrow(stmt, "last_update_time")
            val _columnIndexOfReciterId = getColumnIndexOrThrow(stmt, "reciter_id")
            val _columnIndexOfAudioPath = getColumnIndexOrThrow(stmt, "audio_path")
            val _result = mutableListOf<BookTranslationsEntity>()
            while (stmt.step()) {
                val _item: BookTranslationsEntity
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                val _tmpTranslator: String
                _tmpTranslator = stmt.getText(_columnIndexOfTranslator)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpLastUpdateTime: Long
                _tmpLastUpdateTime = stmt.getLong(_columnIndexOfLastUpdateTime)
                val _tmpReciterId: Int?
                if (stmt.isNull(_columnIndexOfReciterId)) {
                    _tmpReciterId = null
                } else {
                    _tmpReciterId = stmt.getLong(_columnIndexOfReciterId).toInt()
                }
                val _tmpAudioPath: String?
                if (stmt.isNull(_columnIndexOfAudioPath)) {
                    _tmpAudioPath = null
                } else {
                    _tmpAudioPath = stmt.getText(_columnIndexOfAudioPath)
                }
                _item =
                    BookTranslationsEntity(
                        id = _tmpId,
                        bookId = _tmpBookId,
                        translator = _tmpTranslator,
                        order = _tmpOrder,
                        updatedAt = _tmpUpdatedAt,
                        lastUpdateTime = _tmpLastUpdateTime,
                        reciterId = _tmpReciterId,
                        audioPath = _tmpAudioPath,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Pairs each translation of a book with its reciter's name and image. The LEFT OUTER JOIN
     * keeps translations that have no reciter, and for those name and image come back NULL, which
     * is why both are read as nullable.
     */
    private fun loadTranslationsWithReciter(con: SQLiteConnection): List<BookTranslationsWithReciter> {
        val stmt =
            con.prepare(
                "SELECT book_translations.*,reciters.name,reciters.image FROM book_translations  \n" +
                    "               LEFT OUTER JOIN reciters \n" +
                    "               on book_translations.reciter_id == reciters.id \n" +
                    "               where book_id =?  ORDER BY `order` ASC ",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
            val _columnIndexOfTranslator = getColumnIndexOrThrow(stmt, "translator")
            val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(stmt, "updated_at")
            val _columnIndexOfLastUpdateTime = getColumnIndexOrThrow(stmt, "last_update_time")
            val _columnIndexOfReciterId = getColumnIndexOrThrow(stmt, "reciter_id")
            val _columnIndexOfAudioPath = getColumnIndexOrThrow(stmt, "audio_path")
            // name and image here hold the joined reciter's values; e.g. a translation whose
            // reciter_id is NULL is still listed, with both null.
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfImage = getColumnIndexOrThrow(stmt, "image")
            val _result = mutableListOf<BookTranslationsWithReciter>()
            while (stmt.step()) {
                val _item: BookTranslationsWithReciter
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                val _tmpTranslator: String
                _tmpTranslator = stmt.getText(_columnIndexOfTranslator)
                val _tmpOrder: Float
                _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpLastUpdateTime: Long
                _tmpLastUpdateTime = stmt.getLong(_columnIndexOfLastUpdateTime)
                val _tmpReciterId: Int?
                if (stmt.isNull(_columnIndexOfReciterId)) {
                    _tmpReciterId = null
                } else {
                    _tmpReciterId = stmt.getLong(_columnIndexOfReciterId).toInt()
                }
                val _tmpAudioPath: String?
                if (stmt.isNull(_columnIndexOfAudioPath)) {
                    _tmpAudioPath = null
                } else {
                    _tmpAudioPath = stmt.getText(_columnIndexOfAudioPath)
                }
                val _tmpName: String?
                if (stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = stmt.getText(_columnIndexOfName)
                }
                val _tmpImage: String?
                if (stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    _tmpImage = stmt.getText(_columnIndexOfImage)
                }
                _item =
                    BookTranslationsWithReciter(
                        id = _tmpId,
                        bookId = _tmpBookId,
                        translator = _tmpTranslator,
                        order = _tmpOrder,
                        updatedAt = _tmpUpdatedAt,
                        lastUpdateTime = _tmpLastUpdateTime,
                        reciterId = _tmpReciterId,
                        audioPath = _tmpAudioPath,
                        name = _tmpName,
                        image = _tmpImage,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Reads only the translator of one translation and throws when the id matches no row.
     */
    private fun loadBookTranslationTranslator(con: SQLiteConnection): String {
        val stmt = con.prepare("SELECT translator FROM book_translations WHERE id = ? ")
        try {
            stmt.bindLong(1, id.toLong())
            val _result: String
            if (stmt.step()) {
                // Column 0 is the one selected column; result columns count from 0 while bind
                // parameters count from 1.
                _result = stmt.getText(0)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Same one-column pattern for a book's name, with no other fields read; throws when the id is
     * unknown.
     */
    private fun loadBookName(con: SQLiteConnection): String {
        val stmt = con.prepare("SELECT name FROM books WHERE id = ?")
        try {
            stmt.bindLong(1, id.toLong())
            val _result: String
            if (stmt.step()) {
                _result = stmt.getText(0)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Maps a city id to the state it belongs to through location_cities.state_id; only
     * location_states columns are selected, so id and name below belong to the state, not the
     * city.
     */
    private fun loadStateByCityId(con: SQLiteConnection): LocationStateEntity {
        val stmt =
            con.prepare(
                "\n            SELECT location_states.* \n" +
                    "            FROM location_cities JOIN location_states on location_cities.state_id = location_states.id \n" +
                    "            Where location_cities.id = ?\n" +
                    "         ",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfCountryId = getColumnIndexOrThrow(stmt, "country_id")
            val _result: LocationStateEntity
            // With the inner join, a missing city or a state_id with no matching state both give
            // no row and reach the error below.
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpCountryId: Int
                _tmpCountryId = stmt.getLong(_columnIndexOfCountryId).toInt()
                _result =
                    LocationStateEntity(
                        name = _tmpName,
                        id = _tmpId,
                        countryId = _tmpCountryId,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.LocationStateEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * States of one country sorted by name; an unknown country gives an empty list.
     */
    private fun loadStatesByCountryId(con: SQLiteConnection): List<LocationStateEntity> {
        val stmt = con.prepare("SELECT * FROM location_states WHERE country_id=? ORDER BY name")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfCountryId = getColumnIndexOrThrow(stmt, "country_id")
            val _result = mutableListOf<LocationStateEntity>()
            while (stmt.step()) {
                val _item: LocationStateEntity
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpCountryId: Int
                _tmpCountryId = stmt.getLong(_columnIndexOfCountryId).toInt()
                _item =
                    LocationStateEntity(
                        name = _tmpName,
                        id = _tmpId,
                        countryId = _tmpCountryId,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * One country by id; throws when absent.
     */
    private fun loadCountry(con: SQLiteConnection): LocationCountryEntity {
        val stmt = con.prepare("SELECT * FROM location_countries Where id = ? ")
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _result: LocationCountryEntity
            if (stmt.step()) {
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                _result =
                    LocationCountryEntity(
                        id = _tmpId,
                        name = _tmpName,
                    )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.LocationCountryEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Districts of every city in one state: the subquery picks the state's city ids, renamed to
     * city_id, and the join keeps districts whose city_id is in that set, all sorted by name.
     */
    private fun loadDistricts(con: SQLiteConnection): List<LocationDistrictEntity> {
        val stmt =
            con.prepare(
                "\n        SELECT * FROM location_districts \n" +
                    "            JOIN (SELECT id as city_id FROM location_cities WHERE location_cities.state_id = ?) \n" +
                    "            AS location_city ON location_districts.city_id = location_city.city_id \n" +
                    "        ORDER BY name\n" +
                    "        ",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
            // SELECT * returns two city_id columns, the district's and the subquery's; whichever
            // one this lookup finds, the join condition makes the two equal.
            val _columnIndexOfCityId = getColumnIndexOrThrow(stmt, "city_id")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(stmt, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(stmt, "longitude")
            val _result = mutableListOf<LocationDistrictEntity>()
            while (stmt.step()) {
                val _item: LocationDistrictEntity
                val _tmpId: Int
                _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                val _tmpCityId: Int
                _tmpCityId = stmt.getLong(_columnIndexOfCityId).toInt()
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpLatitude: Double
                // latitude and longitude stay Double, with no narrowing.
                _tmpLatitude = stmt.getDouble(_columnIndexOfLatitude)
                val _tmpLongitude: Double
                _tmpLongitude = stmt.getDouble(_columnIndexOfLongitude)
                _item =
                    LocationDistrictEntity(
                        id = _tmpId,
                        cityId = _tmpCityId,
                        name = _tmpName,
                        latitude = _tmpLatitude,
                        longitude = _tmpLongitude,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Returns the 0-based position of a page's first segment inside its hizb: the correlated
     * subquery finds the smallest order in the same hizb and subtracts it. Example: a hizb whose
     * smallest order is 120 and a page whose first segment has order 127 gives 7.
     */
    private fun loadOrderInHizbByPage(con: SQLiteConnection): Int {
        val stmt = con.prepare(
            "SELECT (qs.`order` - (SELECT MIN(`order`) FROM quran_segments AS h WHERE h.hizb = qs.hizb)) AS order_in_hizb FROM quran_segments AS qs WHERE qs.page = ? ORDER BY qs.`order` LIMIT 1",
        )
        try {
            stmt.bindLong(1, id.toLong())
            // 0 comes back both when no segment is on the page and when the page opens its hizb,
            // so the result alone does not tell these apart.
            return if (stmt.step()) {
                stmt.getLong(0).toInt()
            } else {
                0
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Same in-hizb offset for the segment tied to one book content. With no ORDER BY or LIMIT, if
     * several segments share the content id, whichever row SQLite returns first is used; no match
     * gives 0.
     */
    private fun loadOrderInHizbByContentId(con: SQLiteConnection): Int {
        val stmt = con.prepare(
            "SELECT (quran_segments.`order` - (SELECT MIN(`order`) FROM quran_segments AS h WHERE h.hizb = quran_segments.hizb)) AS order_in_hizb FROM quran_segments WHERE book_content_id = ?",
        )
        try {
            stmt.bindLong(1, id.toLong())
            return if (stmt.step()) {
                stmt.getLong(0).toInt()
            } else {
                0
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Resolves a content id to its chapter name and verse number; CAST to INTEGER drops any
     * fraction of order, e.g. 12.5 becomes 12. Throws when the content or its chapter is missing.
     */
    private fun loadAyahInfoByContentId(con: SQLiteConnection): AyahInfoEntity {
        val stmt =
            con.prepare(
                "SELECT book_chapters.name AS surah_name, CAST(book_contents.`order` AS INTEGER) AS verse_no " +
                    "FROM book_contents " +
                    "INNER JOIN book_chapters ON book_contents.book_chapter_id = book_chapters.id " +
                    "WHERE book_contents.id = ?",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _result: AyahInfoEntity
            if (stmt.step()) {
                // Positions 0 and 1 follow the select list, surah_name then verse_no.
                val _tmpSurahName = stmt.getText(0)
                val _tmpVerseNo = stmt.getLong(1).toInt()
                _result = AyahInfoEntity(
                    surahName = _tmpSurahName,
                    verseNo = _tmpVerseNo,
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.AyahInfoEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Same name and verse number for the first segment on a page, found by joining quran_segments
     * to book_contents and taking the lowest segment order; throws when the page has no segment.
     */
    private fun loadAyahInfoByPage(con: SQLiteConnection): AyahInfoEntity {
        val stmt =
            con.prepare(
                "SELECT book_chapters.name AS surah_name, CAST(book_contents.`order` AS INTEGER) AS verse_no " +
                    "FROM book_contents " +
                    "INNER JOIN book_chapters ON book_contents.book_chapter_id = book_chapters.id " +
                    "INNER JOIN quran_segments ON quran_segments.book_content_id = book_contents.id " +
                    "WHERE quran_segments.page = ? ORDER BY quran_segments.`order` LIMIT 1",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _result: AyahInfoEntity
            if (stmt.step()) {
                val _tmpSurahName = stmt.getText(0)
                val _tmpVerseNo = stmt.getLong(1).toInt()
                _result = AyahInfoEntity(
                    surahName = _tmpSurahName,
                    verseNo = _tmpVerseNo,
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.AyahInfoEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * For a hizb number, gives the juz of the hizb's first segment and that segment's 0-based
     * offset in its juz. The subquery has no MIN, but SQLite takes the first row of a scalar
     * subquery, and its ORDER BY makes that the juz's smallest order. Example: a juz starting at
     * order 300 and a hizb opening at order 340 gives 40.
     */
    private fun loadJuzDetail(con: SQLiteConnection): QuranContentDetailEntity {
        val stmt =
            con.prepare(
                "SELECT juz AS juz_no, (quran_segments.`order` - (SELECT `order` FROM quran_segments AS juzs " +
                    " WHERE juzs.juz =quran_segments.juz ORDER BY `order` )) AS order_in_juz " +
                    "FROM quran_segments WHERE hizb = ? ORDER BY `order`",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _result: QuranContentDetailEntity
            // Only the first row is read, though the outer query returns every segment of the hizb
            // sorted by order.
            if (stmt.step()) {
                val _tmpJuzNo = stmt.getLong(0).toInt()
                val _tmpOrderInJuz = stmt.getLong(1).toInt()
                _result = QuranContentDetailEntity(
                    juzNo = _tmpJuzNo,
                    orderInJuz = _tmpOrderInJuz,
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.QuranContentDetailEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Hizb number of the page's first segment by order; returns 0 when the page has no segments.
     */
    private fun loadHizbByPage(con: SQLiteConnection): Int {
        val stmt = con.prepare(
            "SELECT hizb FROM quran_segments WHERE page = ? ORDER BY `order` LIMIT 1",
        )
        try {
            stmt.bindLong(1, id.toLong())
            return if (stmt.step()) {
                stmt.getLong(0).toInt()
            } else {
                0
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Juz and in-juz offset for the segment tied to one content id, using the same subquery as
     * loadJuzDetail; throws when no segment references that content.
     */
    private fun loadJuzDetailByContentId(con: SQLiteConnection): QuranContentDetailEntity {
        val stmt =
            con.prepare(
                "SELECT juz AS juz_no, (quran_segments.`order` - (SELECT `order` FROM quran_segments AS juzs " +
                    "WHERE juzs.juz = quran_segments.juz ORDER BY `order`)) AS order_in_juz " +
                    "FROM quran_segments WHERE book_content_id = ?",
            )
        try {
            stmt.bindLong(1, id.toLong())
            val _result: QuranContentDetailEntity
            if (stmt.step()) {
                val _tmpJuzNo = stmt.getLong(0).toInt()
                val _tmpOrderInJuz = stmt.getLong(1).toInt()
                _result = QuranContentDetailEntity(
                    juzNo = _tmpJuzNo,
                    orderInJuz = _tmpOrderInJuz,
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.QuranContentDetailEntity'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }
}
