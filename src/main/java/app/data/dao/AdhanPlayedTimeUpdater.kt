/*
 * Sets playedTime on the adhan_log rows of one adhan type whose date falls on the same UTC
 * calendar day as the given date, and returns how many rows changed.
 */
package app.data.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

internal class AdhanPlayedTimeUpdater(
    internal val adhanType: String,
    internal val playedTime: Long,
    internal val date: Long,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int {
        // Both sides turn milliseconds into seconds and format a UTC day, so times hours apart on
        // one day still match.
        val statement =
            connection.prepare(
                "UPDATE adhan_log SET playedTime = ? WHERE strftime('%Y-%m-%d', date / 1000, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000, 'unixepoch') and adhanType = ?",
            )
        try {
            statement.bindLong(index = 1, value = playedTime)
            statement.bindLong(index = 2, value = date)
            statement.bindText(index = 3, value = adhanType)
            statement.step()
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
