/*
 * Runs one of three single-row UPDATE statements on a connection, chosen by kind. Kind 0 stamps a
 * book translation's updated_at, kind 1 sets a telralor row's progress, and any other kind sets
 * its last read content id. The roles of value and longValue swap between the kinds, as noted
 * below.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection

internal class TelralorProgressUpdater(
    internal val value: Int,
    internal val kind: Int,
    internal val longValue: Long,
) : Function1<SQLiteConnection, Unit> {
    /**
     * Builds a kind 0 updater. longValue comes first here but last in the primary constructor, so
     * argument order matters.
     */
    constructor(
        longValue: Long,
        value: Int,
    ) : this(value, 0, longValue)

    override fun invoke(
        connection: SQLiteConnection,
    ) {
        if (kind == 0) {
            val statement = connection.prepare(
                "UPDATE book_translations SET updated_at = ? WHERE id = ?",
            )
            try {
                val i: Int = value
                // For kind 0, longValue is the timestamp and value is the row id.
                statement.bindLong(index = 1, value = longValue)
                statement.bindLong(index = 2, value = i.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        } else if (kind != 1) {
            val statement = connection.prepare(
                "UPDATE telralor SET last_read_content_id = ? WHERE id = ?",
            )
            try {
                val i: Int = value
                // For the telralor kinds, value is the data and longValue is the row id.
                statement.bindLong(index = 1, value = i.toLong())
                statement.bindLong(index = 2, value = longValue)
                statement.step()
            } finally {
                statement.close()
            }
        } else {
            // Progress is capped at total_pages: value 350 with total_pages 300 stores 300. The
            // last read content id is reset to 0 in the same statement.
            val statement = connection.prepare(
                "UPDATE telralor SET current_progress = MIN(?, total_pages), last_read_content_id = 0 WHERE id = ?",
            )
            try {
                val i: Int = value
                statement.bindLong(index = 1, value = i.toLong())
                statement.bindLong(index = 2, value = longValue)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
