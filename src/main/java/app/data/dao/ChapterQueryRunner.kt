/*
 * Runs a caller-supplied SQL query that takes a list of ids and one extra number twice, and turns
 * each result row into a flat record of a translation text, its content row and its chapter.
 * invoke binds the parameters and looks up every expected column by name once. It then steps
 * through the rows, building the three entities for each row into a list. The statement is closed
 * in finally, whether reading succeeds or throws.
 */
package app.data.dao

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import app.book.model.BookChapterEntity
import app.book.model.BookContentEntity
import app.book.model.BookTranslationContentsEntity
import app.book.model.FlatBookTranslationWithContentAndChapterEntity

/**
 * idsSize must equal ids.size, because it fixes where the second copy of the parameters begins. A
 * different count shifts every later index.
 */
internal class ChapterQueryRunner(
    internal val query: String,
    internal val ids: List<Int>,
    internal val idsSize: Int,
    internal val value: Int,
) : Function1<SQLiteConnection, List<FlatBookTranslationWithContentAndChapterEntity>> {
    override fun invoke(connection: SQLiteConnection): List<FlatBookTranslationWithContentAndChapterEntity> {
        val query: String = this.query
        val list: List<Int> = ids
        val i: Int = idsSize
        val i2: Int = value
        val statement = connection.prepare(query)
        try {
            var i3 = 1
            for (element in list) {
                statement.bindLong(index = i3, value = element.toLong())
                i3++
            }
            // Example: ids [4, 7] with idsSize 2 bind 4 and 7 at indexes 1 and 2, then value at
            // index 3.
            statement.bindLong(index = i + 1, value = i2.toLong())
            // The id list is bound a second time, followed by the same value again
            val secondStart = i + 2
            var index = secondStart
            for (element4 in list) {
                statement.bindLong(index = index, value = element4.toLong())
                index++
            }
            // Continuing the example, the second copy binds 4 and 7 at indexes 4 and 5 and value
            // at index 6. The SQL must therefore hold 2 × idsSize + 2 placeholders.
            statement.bindLong(index = secondStart + i, value = i2.toLong())
            // A column absent from the result yields -1, which the row mapping below turns into a
            // default value or an error.
            val columnIndexOfCursor = getColumnIndex(statement, "id")
            val columnIndexOfCursor2 = getColumnIndex(statement, "book_translation_id")
            val columnIndexOfCursor3 = getColumnIndex(statement, "book_content_id")
            val columnIndexOfCursor4 = getColumnIndex(statement, "text")
            val columnIndexOfCursor5 = getColumnIndex(statement, "content_id")
            val columnIndexOfCursor6 = getColumnIndex(statement, "content_book_chapter_id")
            val columnIndexOfCursor7 = getColumnIndex(statement, "content_text")
            val columnIndexOfCursor8 = getColumnIndex(statement, "content_order")
            val columnIndexOfCursor9 = getColumnIndex(statement, "chapter_id")
            val columnIndexOfCursor10 = getColumnIndex(statement, "chapter_book_id")
            val columnIndexOfCursor11 = getColumnIndex(statement, "chapter_parent_chapter_id")
            val columnIndexOfCursor12 = getColumnIndex(statement, "chapter_name")
            val columnIndexOfCursor13 = getColumnIndex(statement, "chapter_description")
            val columnIndexOfCursor14 = getColumnIndex(statement, "chapter_order")
            val columnIndexOfCursor15 = getColumnIndex(statement, "chapter_start_content_id")
            val arrayList = ArrayList<FlatBookTranslationWithContentAndChapterEntity>()
            while (statement.step()) {
                // Absent numeric columns fall back to 0 or 0.0f, and absent nullable ones to null.
                // Absent non-null text columns throw IllegalStateException and fail the whole
                // query. Both order values are read as doubles and narrowed to Float.
                arrayList.add(
                    FlatBookTranslationWithContentAndChapterEntity(
                        BookTranslationContentsEntity(
                            id = (if (columnIndexOfCursor == -1) 0 else statement.getLong(index = columnIndexOfCursor).toInt()),
                            translatorId = (if (columnIndexOfCursor2 == -1) 0 else statement.getLong(index = columnIndexOfCursor2).toInt()),
                            contentId = (if (columnIndexOfCursor3 == -1) 0 else statement.getLong(index = columnIndexOfCursor3).toInt()),
                            text = (if (columnIndexOfCursor4 == -1) {
                                throw IllegalStateException("Missing column 'text' for a NON-NULL value, column not found in result.")
                            } else {
                                statement.getText(index = columnIndexOfCursor4)
                            }),
                        ),
                        BookContentEntity(
                            id = (if (columnIndexOfCursor5 == -1) 0 else statement.getLong(index = columnIndexOfCursor5).toInt()),
                            chapterId = if (columnIndexOfCursor6 == -1) 0 else statement.getLong(index = columnIndexOfCursor6).toInt(),
                            text = (if (columnIndexOfCursor7 == -1) {
                                throw IllegalStateException("Missing column 'content_text' for a NON-NULL value, column not found in result.")
                            } else {
                                statement.getText(index = columnIndexOfCursor7)
                            }),
                            order = (if (columnIndexOfCursor8 == -1) 0.0f else statement.getDouble(index = columnIndexOfCursor8).toFloat()),
                        ),
                        BookChapterEntity(
                            id = (if (columnIndexOfCursor9 == -1) 0 else statement.getLong(index = columnIndexOfCursor9).toInt()),
                            bookId = (if (columnIndexOfCursor10 == -1) 0 else statement.getLong(index = columnIndexOfCursor10).toInt()),
                            parentChapterId = if (columnIndexOfCursor11 == -1) null else if (statement.isNull(index = columnIndexOfCursor11)) null else statement.getLong(index = columnIndexOfCursor11).toInt(),
                            name = (if (columnIndexOfCursor12 == -1) {
                                throw IllegalStateException("Missing column 'chapter_name' for a NON-NULL value, column not found in result.")
                            } else {
                                statement.getText(index = columnIndexOfCursor12)
                            }),
                            description = (if (columnIndexOfCursor13 == -1 || statement.isNull(index = columnIndexOfCursor13)) null else statement.getText(index = columnIndexOfCursor13)),
                            order = (if (columnIndexOfCursor14 == -1) 0.0f else statement.getDouble(index = columnIndexOfCursor14).toFloat()),
                            startContentId = if (columnIndexOfCursor15 == -1) {
                                // startContentId is null both when its column is absent and when
                                // the row holds NULL; parentChapterId and description follow the
                                // same rule.
                                null
                            } else if (statement.isNull(index = columnIndexOfCursor15)) {
                                null
                            } else {
                                statement.getLong(index = columnIndexOfCursor15).toInt()
                            },
                        ),
                    ),
                )
            }
            // A query with no matching rows returns an empty list, not null.
            return arrayList
        } finally {
            // Closing in finally releases the statement even when a missing column throws partway
            // through the loop.
            statement.close()
        }
    }
}
