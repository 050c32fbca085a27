/*
 * Runs one page of a full-text search over one book's translations by one translator and returns
 * the matching translation ids as Ints, in the order the database yields them.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class SearchTranslationIdsQuery(
    private val bookId: Int,
    private val translatorId: Int,
    private val limit: Int,
    private val offset: Int,
    private val matchText: String
) : Function1<Any, Any?> {

    override fun invoke(_connection: Any): Any? {
        _connection as SQLiteConnection
        val _sql = """
    SELECT translation.translation_id
    FROM searchable_book_translation_contents AS translation
    INNER JOIN searchable_book_contents AS content
        ON translation.book_content_id = content.rowid
    INNER JOIN search_book_chapters AS chapter
        ON content.book_chapter_id = chapter.rowid
    WHERE chapter.book_id = ?
      AND translation.book_translator_id = ?
      AND translation.text  MATCH ?
    LIMIT ? OFFSET ?
"""
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Binding follows the placeholder order in the SQL, not the constructor's order: book,
            // translator, match text, then limit and offset.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, bookId.toLong())
            _argIndex++
            _stmt.bindLong(_argIndex, translatorId.toLong())
            _argIndex++
            _stmt.bindText(_argIndex, matchText)
            _argIndex++
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex++
            _stmt.bindLong(_argIndex, offset.toLong())

            // With no ORDER BY, which rows land on a given LIMIT/OFFSET page depends on the
            // database's own row order; no match gives an empty list.
            val _result = mutableListOf<Int>()
            while (_stmt.step()) {
                val _item: Int
                _item = _stmt.getLong(0).toInt()
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
