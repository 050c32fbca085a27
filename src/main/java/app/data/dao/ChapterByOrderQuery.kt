/*
 * Looks up the chapter whose `order` equals the given value and returns it as a BookChapterEntity,
 * or null when no row comes back. The statement is prepared from the a_2 passed to invoke. Column
 * positions are resolved by name, at most one row is read, and the statement is closed in finally
 * whether reading succeeds or throws.
 */
package app.data.dao

import app.book.model.BookChapterEntity
import m8.i_2
import q8.a_2
import q8.c_2
import q8.*

class ChapterByOrderQuery(val order: Float) : Function1<a_2, Any?> {
    override fun invoke(p1: a_2): Any? {
        val _stmt: c_2 =
            p1.R0("SELECT * FROM book_chapters WHERE book_id = ? AND `order` = ?")
        try {
            var _argIndex = 1
            // The book id is always bound to 2.
            _stmt.e(_argIndex, 2L)
            _argIndex = 2
            // The Float order is widened to Double for the second placeholder. For example, 2.5f
            // becomes 2.5.
            _stmt.d(_argIndex, order.toDouble())
            // Positions are resolved by name before any row is read, so the column order of
            // book_chapters does not matter here.
            val _columnIndexOfId = i_2.i(_stmt, "id")
            val _columnIndexOfBookId = i_2.i(_stmt, "book_id")
            val _columnIndexOfParentChapterId = i_2.i(_stmt, "parent_chapter_id")
            val _columnIndexOfName = i_2.i(_stmt, "name")
            val _columnIndexOfDescription = i_2.i(_stmt, "description")
            val _columnIndexOfOrder = i_2.i(_stmt, "order")
            val _columnIndexOfStartContentId = i_2.i(_stmt, "start_content_id")
            val _result: BookChapterEntity?
            if (_stmt.L0()) {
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
                _tmpName = _stmt.s0(_columnIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.s0(_columnIndexOfDescription)
                }
                val _tmpOrder: Float
                // The stored double is narrowed back to Float for the entity, which reverses the
                // widening applied to order when it was passed in.
                _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                val _tmpStartContentId: Int?
                if (_stmt.isNull(_columnIndexOfStartContentId)) {
                    _tmpStartContentId = null
                } else {
                    _tmpStartContentId = _stmt.getLong(_columnIndexOfStartContentId).toInt()
                }
                _result = BookChapterEntity(
                    _tmpId, _tmpBookId, _tmpParentChapterId, _tmpName, _tmpDescription,
                    _tmpOrder, _tmpStartContentId
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
