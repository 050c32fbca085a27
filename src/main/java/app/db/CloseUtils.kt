package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Adapter: the shrinker's name of Room's observed query, out of a transaction. */
object CloseUtils {
    /** Room's createFlow: [block] runs on [database] again each time one of [tables] changes. */
    fun <R> createFlow(database: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(database, false, tables, block)
}
