/*
 * Runs one SQL query on the connection it is given and turns every result row into a
 * BookContentEntity, closing the statement when done.
 */
package app.adhan2

import androidx.sqlite.SQLiteConnection
import app.book.model.BookContentEntity

/**
 * A query block of the DAOs, run on a database connection: kind 7 (BookDao.getContentsByIds)
 * lists the book_contents rows of the ids bound into sql, in the order the rows come.
 */
class DispatchLambda(
    val sql: String,
    val ids: List<Long>,
    val dao: Any,
    val kind: Int,
) : (SQLiteConnection) -> List<BookContentEntity> {
    override fun invoke(connection: SQLiteConnection): List<BookContentEntity> {
        val statement = connection.prepare(sql)
        try {
            // Bind positions start at 1, so the n-th id fills the n-th placeholder. sql needs
            // exactly as many placeholders as there are ids.
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id)
                index++
            }
            val columnId = m8.i_2.i(statement, "id")
            val columnChapterId = m8.i_2.i(statement, "book_chapter_id")
            val columnText = m8.i_2.i(statement, "text")
            val columnOrder = m8.i_2.i(statement, "order")
            val result = ArrayList<BookContentEntity>()
            // step() returns false after the last row, so a query with no rows gives an empty
            // list.
            while (statement.step()) {
                result.add(
                    BookContentEntity(
                        statement.getLong(columnId).toInt(),
                        statement.getLong(columnChapterId).toInt(),
                        statement.getText(columnText),
                        statement.getDouble(columnOrder).toFloat(),
                    )
                )
            }
            return result
        } finally {
            // Runs even when binding or reading throws, so the statement is always closed.
            statement.close()
        }
    }
}
