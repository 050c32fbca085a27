/*
 * Reads book data from a Room database: chapters, contents, book names, the book list and
 * per-chapter audio parts. Most calls run one prepared statement inside performSuspending and
 * close it through use. getChapter and getChapters append their WHERE clauses to the shared
 * CHAPTER_COLUMNS select, and readChapter turns each row into a QuranSurah or a BookChapter by its
 * book id. loadChaptersInto fills a caller's LongSparseArray of chapter entities in place, keyed
 * by chapter id, and splits large key sets into batches. getContentsByIds builds an IN query and
 * hands it, with the ids, to a DispatchLambda.
 */
package app.data.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.adhan2.DispatchLambda
import app.book.model.BookChapterEntity
import androidx.room.util.performSuspending
import app.content.Book
import app.content.BookChapter
import app.content.IndexedItem
import app.content.QuranSurah
import app.content.Region
import model.AudioPart

/**
 * Data access for book chapters and book contents.
 */
class BookDao(val database: RoomDatabase) {
    /**
     * The chapter with this id, or null: a surah (QuranSurah, its verse count the number of its
     * contents) for the Quran's book 2, a BookChapter otherwise.
     */
    suspend fun getChapter(id: Int): IndexedItem? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("$CHAPTER_COLUMNS WHERE id = ?").use { st ->
                st.bindLong(1, id.toLong())
                // Only the first matching row is read, with ids taken as unique; no row gives
                // null.
                if (!st.step()) null else readChapter(st)
            }
        }

    /**
     * The chapters of the book under [parentChapterId] (its root chapters when null), in their
     * order, each read as [getChapter] reads one.
     */
    suspend fun getChapters(bookId: Int, parentChapterId: Int?): List<IndexedItem> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("$CHAPTER_COLUMNS WHERE book_id = ? AND parent_chapter_id IS ? ORDER BY `order`").use { st ->
                st.bindLong(1, bookId.toLong())
                // The SQL uses IS rather than =, so binding NULL here matches root chapters whose
                // parent_chapter_id is NULL; with =, a NULL parameter would match no row at all.
                if (parentChapterId == null) st.bindNull(2) else st.bindLong(2, parentChapterId.toLong())
                buildList { while (st.step()) add(readChapter(st)) }
            }
        }

    /**
     * Column positions follow CHAPTER_COLUMNS: 0 id, 1 book_id, 2 name, 3 order, 4
     * parent_chapter_id, 5 start_content_id, 6 the content count, 7 the child chapter count.
     */
    private fun readChapter(st: androidx.sqlite.SQLiteStatement): IndexedItem {
        val bookId = st.getLong(1).toInt()
        // Book 2 takes the surah path and uses the content count at column 6. Every other book
        // ignores column 6 and reads column 7, so a chapter reports children only when at least
        // one row names it as parent.
        return if (bookId == 2) {
            // The content tables hold no revelation place: the surah gets Region's first value.
            QuranSurah(st.getLong(0).toInt(), bookId, st.getText(2), st.getDouble(3).toFloat(), st.getLong(6).toInt(), Region.entries.first())
        } else {
            BookChapter(
                st.getLong(0).toInt(), bookId, st.getText(2), st.getDouble(3).toFloat(), st.getLong(7) > 0,
                if (st.isNull(4)) null else st.getLong(4).toInt(), if (st.isNull(5)) null else st.getLong(5).toInt(),
            )
        }
    }

    /** The books, in their order (QueryRunner's kind 16). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getBooks(): List<Book> =
        (performSuspending(database, true, false, app.data.query.QueryRunner(16)) as List<app.book.model.BookEntity>).map { Book(it.name, it.id, it.description) }

    /** The content with this id (its index: its place among its chapter's contents, from 0), or null. */
    suspend fun getContent(id: Int): app.content.BookContent? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT b.id, b.book_chapter_id, (SELECT count(*) FROM book_contents c WHERE c.book_chapter_id = b.book_chapter_id AND c.`order` < b.`order`), b.text FROM book_contents b WHERE b.id = ?").use { st ->
                st.bindLong(1, id.toLong())
                // The index column counts the chapter's contents with a smaller `order`: with
                // orders 10, 20 and 30, the content at 30 gets 2, and contents sharing one order
                // get the same index.
                if (!st.step()) null else app.content.BookContent(st.getLong(0).toInt(), st.getLong(1).toInt(), st.getLong(2).toInt(), st.getText(3))
            }
        }

    /** The name of the book with this id ("" when there is none). */
    suspend fun getBookName(id: Int): String =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT name FROM books WHERE id = ?").use { st ->
                st.bindLong(1, id.toLong())
                if (st.step()) st.getText(0) else ""
            }
        }

    /** One audio part for each content of the chapter, numbered from 1 in the contents' order. */
    suspend fun getChapterParts(chapterId: Int): List<AudioPart> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT count(*) FROM book_contents WHERE book_chapter_id = ?").use { st ->
                st.bindLong(1, chapterId.toLong())
                // count(*) without GROUP BY always yields exactly one row, so the step result is
                // not checked. A count of 0 gives the empty range 1..0 and an empty list; a count
                // of 3 gives parts 1, 2 and 3.
                st.step()
                (1..st.getLong(0).toInt()).map { AudioPart(it, chapterId) }
            }
        }

    companion object {
        /**
         * Columns 6 and 7 are correlated subqueries run for each chapter row: the number of
         * book_contents rows in the chapter, and the number of chapters naming it as parent.
         */
        private const val CHAPTER_COLUMNS = "SELECT id, book_id, name, `order`, parent_chapter_id, start_content_id, " +
            "(SELECT count(*) FROM book_contents WHERE book_chapter_id = book_chapters.id), " +
            "(SELECT count(*) FROM book_chapters AS child WHERE child.parent_chapter_id = book_chapters.id) " +
            "FROM book_chapters"

        fun getInstance(): List<kotlin.reflect.KClass<*>> = emptyList()
    }

    fun loadChaptersInto(
    _connection: SQLiteConnection,
    _map: LongSparseArray<BookChapterEntity?>
): Unit {
    if (_map.size() == 0) {
      return
    }
    // More than 999 keys go to recursiveFetchLongSparseArray, which calls back into this method
    // with smaller maps, so each statement stays within SQLite's traditional limit of 999 bound
    // parameters.
    if (_map.size() > 999) {
      androidx.room.util.recursiveFetchLongSparseArray(_map, false) { loadChaptersInto(_connection, it) }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`book_id`,`parent_chapter_id`,`name`,`description`,`order`,`start_content_id` FROM `book_chapters` WHERE `id` IN (")
    val _inputSize = _map.size()
    m8.i_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    val _size = _map.size()
    for (_index in 0 until _size) {
      val _item = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // When -1 comes back for the id column, the method returns with every map value left as it
      // was, and finally still closes the statement.
      val _itemKeyIndex = m8.i_2.b(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions match the column list in the SELECT built above, so reordering that
      // list means changing these numbers too.
      val _columnIndexOfId = 0
      val _columnIndexOfBookId = 1
      val _columnIndexOfParentChapterId = 2
      val _columnIndexOfName = 3
      val _columnIndexOfDescription = 4
      val _columnIndexOfOrder = 5
      val _columnIndexOfStartContentId = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose id is not a key is skipped, and keys with no matching row keep their earlier
        // value; put below only replaces values, never adds keys.
        if (_map.indexOfKey(_tmpKey) >= 0) {
          val _item_1: BookChapterEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpParentChapterId: Int?
          if (_stmt.isNull(_columnIndexOfParentChapterId)) {
            _tmpParentChapterId = null
          } else {
            _tmpParentChapterId = _stmt.getLong(_columnIndexOfParentChapterId).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOrder: Float
          _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
          val _tmpStartContentId: Int?
          if (_stmt.isNull(_columnIndexOfStartContentId)) {
            _tmpStartContentId = null
          } else {
            _tmpStartContentId = _stmt.getLong(_columnIndexOfStartContentId).toInt()
          }
          _item_1 =
              BookChapterEntity(_tmpId, _tmpBookId, _tmpParentChapterId, _tmpName, _tmpDescription,
                  _tmpOrder, _tmpStartContentId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

    /**
     * Get contents by their IDs in batch
     */
    suspend fun getContentsByIds(ids: List<Long>): Any? {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM book_contents WHERE id in (")
        val inputSize = ids.size
        m8.i_2.a(inputSize, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()

        val lambda = DispatchLambda(sql, ids, this, 7)
        return m8.i_2.p(database, true, true, lambda)
    }
}
