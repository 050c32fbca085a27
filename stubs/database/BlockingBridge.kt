// Adapter: `database.BlockingBridge` is the shrinker's name of Room's DBUtil.performSuspending, which
// runs a block on a connection of the database, as a read or a write, in a transaction or not.
package database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending as dbUtilPerformSuspending
import androidx.sqlite.SQLiteConnection

object BlockingBridge {
    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        dbUtilPerformSuspending(db, isReadOnly, inTransaction, block)
}
