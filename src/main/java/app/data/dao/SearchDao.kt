/*
 * Holds the content database as a public property and runs no queries; getInstance always returns
 * an empty list.
 */
package app.data.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class SearchDao(val database: RoomDatabase) {
    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
