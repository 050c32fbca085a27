/*
 * Runs a single-row chapter lookup on a raw SQLite connection and builds the row into a
 * BookChapterEntity.
 */
package query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.book.model.BookChapterEntity

/**
 * A query of the content database run on a connection, chosen by [kind]; [argument] is its bound
 * value. Kind 6 reads the chapter with this id (null when there is none).
 */
class SnapshotPolicy(private val argument: Int, private val kind: Int) : (SQLiteConnection) -> Any? {
    /**
     * The when has only an else branch, so every kind runs this same query.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        else -> connection.prepare("SELECT * FROM book_chapters WHERE id = ?").use { st ->
            st.bindLong(1, argument.toLong())
            // When step returns false the id matched no row, and the result is null.
            if (!st.step()) {
                null
            } else {
                // Nullable columns are checked with isNull before they are read, so a NULL gives
                // null rather than zero.
                val parent = getColumnIndexOrThrow(st, "parent_chapter_id")
                val description = getColumnIndexOrThrow(st, "description")
                val start = getColumnIndexOrThrow(st, "start_content_id")
                // The integer columns are read as Long and narrowed to Int, and "order" is read as
                // a double and narrowed to Float.
                BookChapterEntity(
                    st.getLong(getColumnIndexOrThrow(st, "id")).toInt(), st.getLong(getColumnIndexOrThrow(st, "book_id")).toInt(),
                    if (st.isNull(parent)) null else st.getLong(parent).toInt(), st.getText(getColumnIndexOrThrow(st, "name")),
                    if (st.isNull(description)) null else st.getText(description), st.getDouble(getColumnIndexOrThrow(st, "order")).toFloat(),
                    if (st.isNull(start)) null else st.getLong(start).toInt(),
                )
            }
        }
    }
}
