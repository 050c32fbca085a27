// Adapter: `app.sql.Connection` and `app.sql.BlockingBridge` are the shrinker's names of androidx.sqlite's
// SQLiteConnection and of Room's statement and connection helpers (androidx.room.util's
// getColumnIndex and getTotalChangedRows), as the compiled DAO bodies call them.
package app.sql

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias Connection = SQLiteConnection

object BlockingBridge {
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)

    fun getTotalChangedRows(connection: SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(connection)
}
