package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.IslamicDateStartMonthEntity
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use: the Islamic month starts.
 */
class ApiDao(val database: RoomDatabase) {
    /** The stored month starts, in the table's key order. */
    suspend fun getStartMonths(): List<Int> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT jdn FROM islamic_date_start_month_jdn").use { st ->
                val result = ArrayList<Int>()
                while (st.step()) result.add(st.getLong(0).toInt())
                result
            }
        }

    /** Stores [months] and deletes [removed], in one transaction. */
    suspend fun replaceAll(months: List<IslamicDateStartMonthEntity>, removed: List<IslamicDateStartMonthEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `islamic_date_start_month_jdn` (`jdn`) VALUES (?)").use { st ->
                for (month in months) {
                    st.bindLong(1, month.jdn)
                    st.step()
                    st.reset()
                }
            }
            connection.prepare("DELETE FROM `islamic_date_start_month_jdn` WHERE `jdn` = ?").use { st ->
                for (month in removed) {
                    st.bindLong(1, month.jdn)
                    st.step()
                    st.reset()
                }
            }
        }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
