/*
 * Reads and writes the adhan log of a Room database through performSuspending, using either inline
 * prepared statements or task objects (AdhanPlayedTimeUpdater, AdhanDbTask) that carry their query
 * kind. Writes pass isReadOnly false with inTransaction true, and reads pass true with false.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.adhan2.AdhanDbTask
import app.book.model.AdhanLogEntity
import kotlin.reflect.KClass

/**
 * A DAO of the user database (see ObronixUserDatabase_Impl), built with that database; only the
 * members its callers use: the adhan log.
 */
class AlarmDao(val database: RoomDatabase) {
    /** Stores the logs of scheduled adhans; a log already kept for its day and type stays as it is. */
    suspend fun insertAdhanLogs(logs: List<AdhanLogEntity>) {
        // Writable and in one transaction, so the whole list is stored together, or none of it if
        // a step fails.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR IGNORE INTO `adhan_log` (`date`,`adhanType`,`expectedTime`,`playedTime`,`isSynced`) VALUES (?,?,?,?,?)").use { st ->
                for (log in logs) {
                    st.bindLong(1, log.date)
                    st.bindText(2, log.adhanType)
                    st.bindLong(3, log.expectedTime)
                    val playedTime = log.playedTime
                    // A log that has not been played binds SQL NULL for playedTime, not a number.
                    if (playedTime == null) st.bindNull(4) else st.bindLong(4, playedTime)
                    // SQLite has no boolean type, so isSynced is stored as 1 or 0.
                    st.bindLong(5, if (log.isSynced) 1L else 0L)
                    st.step()
                    // Reset lets the one prepared statement run again for the next log; each
                    // position is bound afresh on every pass, so no value carries over.
                    st.reset()
                }
            }
        }
    }

    /** Sets the played time of the log of [adhanType] on the UTC day of [date]; the count of rows changed. */
    suspend fun updatePlayedTime(adhanType: String, playedTime: Long, date: Long): Int =
        performSuspending(database, false, true, AdhanPlayedTimeUpdater(adhanType, playedTime, date))

    /** The logs not yet sent whose UTC day is before that of [now] (AdhanDbTask's kind 4). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUnsyncedLogsBefore(now: Long): List<AdhanLogEntity> =
        performSuspending(database, true, false, AdhanDbTask(now, 4)) as List<AdhanLogEntity>

    /** Deletes the logs whose UTC day is before that of [now], sent or not (AdhanDbTask's kind 5). */
    suspend fun deleteLogsBefore(now: Long) {
        performSuspending(database, false, true, AdhanDbTask(now, 5))
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
