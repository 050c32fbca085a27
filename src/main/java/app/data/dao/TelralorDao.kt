/*
 * Gathers the writes on the telralor table. update runs TelralorDbOperation kind 2 through
 * BlockingBridge in a write transaction. The two adapter properties are built once per DAO and
 * carry the SQL and binding for inserting and rewriting plans. The insert's column list, its 26
 * placeholders and the bind list must stay in the same order, because binding is by position.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import database.BlockingBridge
import app.book.model.TelralorEntity

/**
 * The DAO of the user database's telralor table (reading plans): the adapters that
 * TelralorWriteOperation runs, and the database that its callers run them on.
 */
class TelralorDao(val database: RoomDatabase) {
    /**
     * Returns the constructor's database and never another instance.
     */
    val db: RoomDatabase get() = database

    /** Marks the plan completed, and no longer active (TelralorDbOperation kind 2). */
    suspend fun update(telralorId: Long) {
        BlockingBridge.performSuspending(db, false, true, TelralorDbOperation(telralorId, 2))
    }

    /** Inserts a plan; an id of 0 lets SQLite give the row its new id. */
    val telralorInsertAdapter = object : EntityInsertAdapter<TelralorEntity>() {
        // OR ABORT makes a clash with an existing row throw and undo the statement instead of
        // replacing that row.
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
            // A value's position plus 1 is its placeholder index, so id binds to 1 and createdAt
            // to 26. A new column must be added at the same place here and in the SQL. Any value
            // that is not a String, Boolean or Number throws ClassCastException.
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
    }
}
