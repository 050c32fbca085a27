package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.PrayerEntity

/** The daily widget's prayers, in the content database's `prayers` table. */
class WidgetDao(val database: RoomDatabase) {
    /** The prayers of a week day (the table's `week_day`), through RecordQuery's prayers mode. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPrayers(weekDay: Int): List<PrayerEntity> =
        performSuspending(database, true, false) { RecordQuery(weekDay, 2).invoke(it) as List<PrayerEntity> }
}
