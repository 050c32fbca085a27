/*
 * Reads and replaces the stored Islamic month starts, kept by their jdn in one table of the
 * content database. getStartMonths runs a QueryRunner task read-only. replaceAll writes with an
 * inline statement and then removes rows through a StatementAdapter, all within one writable
 * transaction.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.query.QueryRunner
import app.book.model.IslamicDateStartMonthEntity
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use: the Islamic month starts.
 */
class ApiDao(val database: RoomDatabase) {
    /** The stored month starts, in the table's key order (QueryRunner's kind 14). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStartMonths(): List<Int> =
        performSuspending(database, true, false, QueryRunner(14)) as List<Int>

    /** Stores [months] and deletes [removed], in one transaction. */
    suspend fun replaceAll(months: List<IslamicDateStartMonthEntity>, removed: List<IslamicDateStartMonthEntity>) {
        // Inserts and deletions share this transaction, so they commit or roll back together;
        // INSERT OR REPLACE overwrites any row with the same jdn.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `islamic_date_start_month_jdn` (`jdn`) VALUES (?)").use { st ->
                for (month in months) {
                    st.bindLong(1, month.jdn)
                    st.step()
                    st.reset()
                }
            }
            // Runs after all the inserts, on the same connection, so the deletions belong to their
            // transaction.
            StatementAdapter(0).handleMultiple(connection, removed)
        }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
