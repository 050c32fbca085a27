package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import database.BlockingBridge
import m8.i_2
import app.book.model.TelralorEntity

/**
 * The DAO of the user database's telralor table (reading plans): the adapters that
 * TelralorWriteOperation runs, and the database that its callers run them on.
 */
class TelralorDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Marks the plan completed, and no longer active (TelralorDbOperation kind 2). */
    suspend fun update(telralorId: Long) {
        BlockingBridge.performSuspending(db, false, true, TelralorDbOperation(telralorId, 2))
    }

    /** Inserts a plan; an id of 0 lets SQLite give the row its new id. */
    val telralorInsertAdapter = object : EntityInsertAdapter<TelralorEntity>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `telralor` (`id`,`name`,`telralor_type`,`from_value`,`to_value`,`per_day`," +
                "`current_progress`,`start_date_millis`,`is_reminder_enabled`,`is_fajr_reminder_enabled`," +
                "`is_dhuhr_reminder_enabled`,`is_asr_reminder_enabled`,`is_maghrib_reminder_enabled`," +
                "`is_isha_reminder_enabled`,`fajr_reminder_minutes`,`dhuhr_reminder_minutes`,`asr_reminder_minutes`," +
                "`maghrib_reminder_minutes`,`isha_reminder_minutes`,`start_page`,`total_pages`,`last_read_content_id`," +
                "`end_date_millis`,`is_active`,`is_completed`,`created_at`) " +
                "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The columns in the order of the query; flags are stored as 1 and 0.
        override fun bind(statement: SQLiteStatement, entity: TelralorEntity) = with(entity) {
            listOf<Any>(
                id, name, telralorType, fromValue, toValue, perDay, currentProgress, startDateMillis, isReminderEnabled,
                isFajrReminderEnabled, isDhuhrReminderEnabled, isAsrReminderEnabled, isMaghribReminderEnabled,
                isIshaReminderEnabled, fajrReminderMinutes, dhuhrReminderMinutes, asrReminderMinutes,
                maghribReminderMinutes, ishaReminderMinutes, startPage, totalPages, lastReadContentId, endDateMillis,
                isActive, isCompleted, createdAt,
            ).forEachIndexed { index, value ->
                when (value) {
                    is String -> statement.bindText(index + 1, value)
                    is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
                    else -> statement.bindLong(index + 1, (value as Number).toLong())
                }
            }
        }
    }

    /** Rewrites a stored plan by its id. */
    val telralorDeleteOrUpdateAdapter = StatementAdapter(3)

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<kotlin.reflect.KClass<*>> = emptyList()

        /** The stored plans, newest first (the query that QueryRunner kind 22 runs). */
        fun loadKhatms(p: Any?): List<TelralorEntity> {
            val connection = p as SQLiteConnection
            // created_at DESC puts the newest telralor first.
            val st = connection.prepare("SELECT * FROM telralor ORDER BY created_at DESC")
            try {
                val idx0 = i_2.i(st, "id")
                val idx1 = i_2.i(st, "name")
                val idx2 = i_2.i(st, "telralor_type")
                val idx3 = i_2.i(st, "from_value")
                val idx4 = i_2.i(st, "to_value")
                val idx5 = i_2.i(st, "per_day")
                val idx6 = i_2.i(st, "current_progress")
                val idx7 = i_2.i(st, "start_date_millis")
                val idx8 = i_2.i(st, "is_reminder_enabled")
                val idx9 = i_2.i(st, "is_fajr_reminder_enabled")
                val idx10 = i_2.i(st, "is_dhuhr_reminder_enabled")
                val idx11 = i_2.i(st, "is_asr_reminder_enabled")
                val idx12 = i_2.i(st, "is_maghrib_reminder_enabled")
                val idx13 = i_2.i(st, "is_isha_reminder_enabled")
                val idx14 = i_2.i(st, "fajr_reminder_minutes")
                val idx15 = i_2.i(st, "dhuhr_reminder_minutes")
                val idx16 = i_2.i(st, "asr_reminder_minutes")
                val idx17 = i_2.i(st, "maghrib_reminder_minutes")
                val idx18 = i_2.i(st, "isha_reminder_minutes")
                val idx19 = i_2.i(st, "start_page")
                val idx20 = i_2.i(st, "total_pages")
                val idx21 = i_2.i(st, "last_read_content_id")
                val idx22 = i_2.i(st, "end_date_millis")
                val idx23 = i_2.i(st, "is_active")
                val idx24 = i_2.i(st, "is_completed")
                val idx25 = i_2.i(st, "created_at")
                val result = ArrayList<TelralorEntity>()
                while (st.step()) {
                    // id and the three millisecond columns stay Long. Every other number is narrowed
                    // to Int.
                    val id = st.getLong(idx0)
                    val name = st.getText(idx1)
                    val telralorType = st.getText(idx2)
                    val fromValue = st.getLong(idx3).toInt()
                    val toValue = st.getLong(idx4).toInt()
                    val perDay = st.getLong(idx5).toInt()
                    val currentProgress = st.getLong(idx6).toInt()
                    val startDateMillis = st.getLong(idx7)
                    // Flags are stored as integers, and any nonzero value reads as true.
                    val reminderEnabled = st.getLong(idx8).toInt() != 0
                    val fajrReminderEnabled = st.getLong(idx9).toInt() != 0
                    val dhuhrReminderEnabled = st.getLong(idx10).toInt() != 0
                    val asrReminderEnabled = st.getLong(idx11).toInt() != 0
                    val maghribReminderEnabled = st.getLong(idx12).toInt() != 0
                    val ishaReminderEnabled = st.getLong(idx13).toInt() != 0
                    val fajrMinutes = st.getLong(idx14).toInt()
                    val dhuhrMinutes = st.getLong(idx15).toInt()
                    val asrMinutes = st.getLong(idx16).toInt()
                    val maghribMinutes = st.getLong(idx17).toInt()
                    val ishaMinutes = st.getLong(idx18).toInt()
                    val startPage = st.getLong(idx19).toInt()
                    val totalPages = st.getLong(idx20).toInt()
                    val lastReadContentId = st.getLong(idx21).toInt()
                    val endDateMillis = st.getLong(idx22)
                    val active = st.getLong(idx23).toInt() != 0
                    val completed = st.getLong(idx24).toInt() != 0
                    val createdAt = st.getLong(idx25)
                    val item = TelralorEntity(
                        id, name, telralorType, fromValue, toValue, perDay, currentProgress, startDateMillis,
                        reminderEnabled, fajrReminderEnabled, dhuhrReminderEnabled, asrReminderEnabled,
                        maghribReminderEnabled, ishaReminderEnabled, fajrMinutes, dhuhrMinutes, asrMinutes,
                        maghribMinutes, ishaMinutes, startPage, totalPages, lastReadContentId, endDateMillis,
                        active, completed, createdAt
                    )
                    result.add(item)
                }
                return result
            } finally {
                st.close()
            }
        }
    }
}
