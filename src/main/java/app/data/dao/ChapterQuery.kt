/*
 * Runs a caller-supplied SQL string with placeholders filled from ids, and the mode decides what
 * comes back. Modes 0 and 1 map rows to chapters with a children count, mode 2 discards the rows
 * and returns Unit, and any other mode maps rows to search data versions. The statement is
 * prepared from the a_2 passed to invoke and closed in finally on every path, including when a
 * cast or read throws. Each branch expects different column names in the result, so sql and mode
 * must be chosen together. ChapterRepository pairs modes 0 and 1 with queries that alias a count
 * as childrenSize.
 */
package app.data.dao

import app.book.model.BookChapterEntity
import app.book.model.BookChapterWithChildrenSize
import app.book.model.SearchDataVersionEntity
import app.converter.Converters
import m8.i_2
import q8.a_2
import q8.*

// Modes 0 and 1 list chapters with their children count, mode 2 only runs the statement,
// mode 3 lists search data versions by their string keys.
class ChapterQuery(
    val mode: Int,
    val sql: String,
    val ids: List<*>
) : Function1<a_2, Any> {

    // Fixes mode to 3. That value reaches the else branch of invoke, so every element of ids is
    // treated as a String.
    constructor(sql: String, ids: List<*>, dao: SearchDataVersionDao) : this(3, sql, ids)

    override fun invoke(p1: a_2): Any {
        val _stmt = p1.prepare(sql)
        // _argIndex starts at 1 and is shared by all branches, so the first id goes with
        // placeholder 1, the second with placeholder 2, and so on.
        var _argIndex = 1
        try {
            when (mode) {
                0, 1 -> {
                    var _item: Int
                    for (_element in ids) {
                        // Each element must be a Number, or the cast throws ClassCastException. A
                        // Long element is narrowed by toInt before being widened again, so
                        // 4294967297L ends up as 1.
                        _item = (_element as Number).toInt()
                        _stmt.e(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = i_2.i(_stmt, "id")
                    val _columnIndexOfBookId: Int = i_2.i(_stmt, "book_id")
                    val _columnIndexOfParentChapterId: Int = i_2.i(_stmt, "parent_chapter_id")
                    val _columnIndexOfName: Int = i_2.i(_stmt, "name")
                    val _columnIndexOfDescription: Int = i_2.i(_stmt, "description")
                    val _columnIndexOfOrder: Int = i_2.i(_stmt, "order")
                    val _columnIndexOfStartContentId: Int = i_2.i(_stmt, "start_content_id")
                    // childrenSize is not a table column. It is the count alias in the SELECT that
                    // ChapterRepository builds.
                    val _columnIndexOfChildrenSize: Int = i_2.i(_stmt, "childrenSize")
                    val _result: MutableList<BookChapterWithChildrenSize> =
                        mutableListOf<BookChapterWithChildrenSize>()
                    // Each pass adds one BookChapterWithChildrenSize to the result. When there are
                    // no rows, the empty list is returned.
                    while (_stmt.L0()) {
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
                        _tmpName = _stmt.s0(_columnIndexOfName)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.s0(_columnIndexOfDescription)
                        }
                        val _tmpOrder: Float
                        _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                        val _tmpStartContentId: Int?
                        if (_stmt.isNull(_columnIndexOfStartContentId)) {
                            _tmpStartContentId = null
                        } else {
                            _tmpStartContentId = _stmt.getLong(_columnIndexOfStartContentId).toInt()
                        }
                        _item_1 = BookChapterEntity(
                            _tmpId, _tmpBookId, _tmpParentChapterId, _tmpName, _tmpDescription,
                            _tmpOrder, _tmpStartContentId
                        )
                        val _tmpChildrenSize: Int
                        // The count is read without a null check. This relies on COUNT yielding 0,
                        // not NULL, for a chapter with nothing joined.
                        _tmpChildrenSize = _stmt.getLong(_columnIndexOfChildrenSize).toInt()
                        val _item_2 = BookChapterWithChildrenSize(_item_1, _tmpChildrenSize)
                        _result.add(_item_2)
                    }
                    return _result
                }

                2 -> {
                    for (_element in ids) {
                        _stmt.e(_argIndex, (_element as Number).toInt().toLong())
                        _argIndex++
                    }
                    // The result of L0 is not inspected and no column is read. This branch always
                    // returns Unit.
                    _stmt.L0()
                    return Unit
                }

                else -> {
                    for (_element in ids) {
                        // Here every element must be a String, or the cast throws
                        // ClassCastException before any row is read.
                        _stmt.P(_argIndex, _element as String)
                        _argIndex++
                    }
                    val _columnIndexOfDataKey: Int = i_2.i(_stmt, "data_key")
                    val _columnIndexOfContentType: Int = i_2.i(_stmt, "content_type")
                    val _columnIndexOfVersion: Int = i_2.i(_stmt, "version")
                    val _columnIndexOfNormalizationLogicVersion: Int =
                        i_2.i(_stmt, "normalizationLogicVersion")
                    val _result: MutableList<SearchDataVersionEntity> =
                        mutableListOf<SearchDataVersionEntity>()
                    while (_stmt.L0()) {
                        val _tmpDataKey: String = _stmt.s0(_columnIndexOfDataKey)
                        // content_type is stored as text and converted by
                        // Converters.toContentType. version keeps its full Long value, while
                        // normalizationLogicVersion is narrowed to Int.
                        val _tmpContentType = Converters.toContentType(_stmt.s0(_columnIndexOfContentType))
                        val _tmpVersion: Long = _stmt.getLong(_columnIndexOfVersion)
                        val _tmpNormalizationLogicVersion: Int =
                            _stmt.getLong(_columnIndexOfNormalizationLogicVersion).toInt()
                        _result.add(
                            SearchDataVersionEntity(
                                _tmpDataKey, _tmpContentType, _tmpVersion,
                                _tmpNormalizationLogicVersion
                            )
                        )
                    }
                    return _result
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
