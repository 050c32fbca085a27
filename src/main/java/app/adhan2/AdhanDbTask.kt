/*
 * Wraps several small jobs in one function object: caseIndex picks the job when invoke runs, and
 * argValue is its only input. Cases 0 and 2 pass argValue to a circle draw on a DrawScope. Cases 3
 * to 6 run one prepared SQL statement on a Connection, bind argValue as its single parameter, and
 * close the statement in a finally block. Any other index, 1 included, returns argValue itself.
 */
package app.adhan2

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.book.model.AdhanLogEntity
import app.content.MentionCounter
import app.sql.BlockingBridge
import app.sql.Connection

/**
 * One callable serving several unrelated jobs, picked by caseIndex; argValue is reused as a draw
 * argument, a cutoff time or a day number depending on the case (kind 1, a frame time, stands in
 * AdhanDbTaskLibraryParts).
 */
class AdhanDbTask(private val argValue: Long, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as DrawScope
                SharedUtils.drawCircleWithDefaults(scope, argValue)
                return kotlin.Unit
            }

            2 -> {
                val scope = p1 as DrawScope
                SharedUtils.drawCircleWithDefaults(scope, argValue)
                return kotlin.Unit
            }

            3 -> {
                val conn = p1 as Connection
                // Removes log rows expected after the bound cutoff. The result is the count
                // BlockingBridge.getTotalChangedRows reports for the connection.
                val stmt = conn.prepare("DELETE FROM adhan_log WHERE expectedTime > ?")
                try {
                    stmt.bindLong(1, argValue)
                    stmt.step()
                    return BlockingBridge.getTotalChangedRows(conn)
                } finally {
                    stmt.close()
                }
            }

            4 -> {
                val conn = p1 as Connection
                // Compares calendar days, not instants: millisecond values are divided by 1000 and
                // formatted as UTC days. A row from earlier on the bound instant's own day does
                // not match, but an unsynced row from any earlier day does.
                val stmt =
                    conn.prepare("SELECT * FROM adhan_log WHERE strftime('%Y-%m-%d', date / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch') and isSynced = 0")
                try {
                    stmt.bindLong(1, argValue)
                    // Column positions are looked up once by name, so the loop does not depend on
                    // the table's column order.
                    val colDate = BlockingBridge.getColumnIndex(stmt, "date")
                    val colType = BlockingBridge.getColumnIndex(stmt, "adhanType")
                    val colExpected = BlockingBridge.getColumnIndex(stmt, "expectedTime")
                    val colPlayed = BlockingBridge.getColumnIndex(stmt, "playedTime")
                    val colSynced = BlockingBridge.getColumnIndex(stmt, "isSynced")
                    val list = ArrayList<AdhanLogEntity>()
                    while (stmt.step()) {
                        list.add(
                            AdhanLogEntity(
                                stmt.getLong(colDate),
                                stmt.getText(colType),
                                stmt.getLong(colExpected),
                                if (stmt.isNull(colPlayed)) null else stmt.getLong(colPlayed),
                                stmt.getLong(colSynced).toInt() != 0
                            )
                        )
                    }
                    // An empty list, never null, comes back when no row matches.
                    return list
                } finally {
                    stmt.close()
                }
            }

            5 -> {
                val conn = p1 as Connection
                // Uses the same day comparison as case 4 without the isSynced filter, so synced
                // and unsynced rows from earlier days are both deleted.
                val stmt =
                    conn.prepare("DELETE FROM adhan_log WHERE strftime('%Y-%m-%d', date / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')")
                try {
                    stmt.bindLong(1, argValue)
                    stmt.step()
                    return BlockingBridge.getTotalChangedRows(conn)
                } finally {
                    stmt.close()
                }
            }

            6 -> {
                val conn = p1 as Connection
                val stmt = conn.prepare("SELECT * FROM mention_counter WHERE jdn = ?")
                try {
                    stmt.bindLong(1, argValue)
                    val colJdn = BlockingBridge.getColumnIndex(stmt, "jdn")
                    val colCount = BlockingBridge.getColumnIndex(stmt, "count")
                    // Only the first matching row is read; with none, the result is null.
                    return if (stmt.step()) {
                        MentionCounter(stmt.getLong(colJdn), stmt.getLong(colCount).toInt())
                    } else null
                } finally {
                    stmt.close()
                }
            }
        }
        return argValue
    }
}
