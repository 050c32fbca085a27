// Adapter: `persistence.QueryFlows` stands for Room's createFlow (androidx.room.coroutines), as the
// compiled view models call it.
package persistence

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object QueryFlows {
    /** The query's result, read again each time one of [tables] changes (outside a transaction). */
    @JvmStatic
    fun <R> create(database: RoomDatabase, tables: Array<String>, query: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tables, query)
}
