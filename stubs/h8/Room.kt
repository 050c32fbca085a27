// Adapter: `h8` is the shrinker's short package of androidx.room: `e0_2` is RoomOpenDelegate,
// `d0_2` its ValidationResult and `z_2` RoomDatabase.
package h8

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

/**
 * RoomOpenDelegate under its short name: the shrunk constructor takes the identity hash first, and
 * the members a..g are RoomOpenDelegate's abstract members in alphabetical order (createAllTables,
 * dropAllTables, onCreate, onOpen, onPostMigrate, onPreMigrate, onValidateSchema).
 */
abstract class e0_2(identityHash: String, version: Int, legacyHash: String) : RoomOpenDelegate(version, identityHash, legacyHash) {
    abstract fun a(connection: SQLiteConnection)
    abstract fun b(connection: SQLiteConnection)
    abstract fun c(connection: SQLiteConnection)
    abstract fun d(connection: SQLiteConnection)
    abstract fun e(connection: SQLiteConnection)
    abstract fun f(connection: SQLiteConnection)
    abstract fun g(connection: SQLiteConnection): d0_2

    final override fun createAllTables(connection: SQLiteConnection) = a(connection)
    final override fun dropAllTables(connection: SQLiteConnection) = b(connection)
    final override fun onCreate(connection: SQLiteConnection) = c(connection)
    final override fun onOpen(connection: SQLiteConnection) = d(connection)
    final override fun onPostMigrate(connection: SQLiteConnection) = e(connection)
    final override fun onPreMigrate(connection: SQLiteConnection) = f(connection)
    final override fun onValidateSchema(connection: SQLiteConnection): d0_2 = g(connection)
}

typealias d0_2 = androidx.room.RoomOpenDelegate.ValidationResult
typealias z_2 = androidx.room.RoomDatabase
