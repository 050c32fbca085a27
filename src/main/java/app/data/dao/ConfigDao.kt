/*
 * Reads and writes rows of the data_version table. getVersion looks up the month-start version
 * stored for a content type, and insert stores a version row, replacing any row it conflicts with.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.DataVersionEntity
import app.content.ContentType
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use: the data versions of the Islamic month starts.
 */
class ConfigDao(val database: RoomDatabase) {
    /** The stored version of the month starts of [type], or null when none is stored. */
    suspend fun getVersion(type: ContentType): Int? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT version FROM data_version WHERE data_key = ? AND type = ?").use { st ->
                st.bindText(1, "islamic_date_start_month_jdn")
                st.bindText(2, type.value)
                // A missing row and a NULL version both give null, so callers can't tell them
                // apart; toInt keeps only the low 32 bits of the stored value.
                if (st.step() && !st.isNull(0)) st.getLong(0).toInt() else null
            }
        }

    suspend fun insert(entity: DataVersionEntity) {
        // Runs as a write inside a transaction, where getVersion reads read-only outside one.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `data_version` (`data_key`,`type`,`version`) VALUES (?,?,?)").use { st ->
                st.bindText(1, entity.key)
                st.bindText(2, entity.type.value)
                st.bindLong(3, entity.version.toLong())
                st.step()
            }
        }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
