/*
 * Looks up the events of one Persian day. It builds that day, takes the same moment as a Gregorian
 * date and as a lunar date from arabicDateProvider, and matches the events table against all three
 * month-and-day pairs in one query. Matching rows come back in id order and are mapped one by one
 * to EventEntity.
 */
package data

import androidx.room.RoomDatabase
import app.book.model.EventEntity
import app.core.util.ArabicDateProvider
import calendar.CalendarDate
import calendarsystem.CalendarType

/**
 * The calendar's events of one day, from the content database's `events` table. An event's month
 * and day are read in its own calendar (`date_type`, the [CalendarType] name; months from 1), so a
 * Persian day matches the Persian, Gregorian and lunar events that fall on it.
 */
class EventDataSource(private val database: RoomDatabase, private val arabicDateProvider: ArabicDateProvider) {

    /** [month] is 0-based, as [CalendarDate] holds it. */
    suspend fun getEvents(year: Int, month: Int, day: Int): List<EventEntity> {
        val persian = CalendarDate(CalendarType.PERSIAN, year, month, day)
        // The Gregorian date is built from the Persian date's milliseconds and time zone, so both
        // dates name the same day.
        val gregorian = CalendarDate(persian.timeMillis, persian.timeZone, CalendarType.GREGORIAN)
        val lunar = arabicDateProvider.convertToPersian(persian)
        // There are nine bind arguments, three for each calendar, in the order of the query's
        // groups. Each month gets 1 added because the table counts months from 1: for example,
        // Persian month 0 is matched as 1.
        val args = arrayOf<Any?>(
            CalendarType.PERSIAN.name, persian.month + 1, persian.day,
            CalendarType.GREGORIAN.name, gregorian.month + 1, gregorian.day,
            CalendarType.CONVENTIONAL_ARABIC.name, lunar.month + 1, lunar.day,
        )
        val events = ArrayList<EventEntity>()
        // use closes the cursor even when mapping a row throws.
        database.openHelper.readableDatabase.query(
            "SELECT id, title, month, day, date_type, is_holiday FROM events WHERE (date_type = ? AND month = ? AND day = ?) OR (date_type = ? AND month = ? AND day = ?) OR (date_type = ? AND month = ? AND day = ?) ORDER BY id",
            args,
        ).use { c ->
            while (c.moveToNext()) {
                // Columns are read by position, in the SELECT's order. date_type must hold a
                // CalendarType name or valueOf throws. Any nonzero is_holiday counts as a holiday.
                events.add(EventEntity(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), CalendarType.valueOf(c.getString(4)), c.getInt(5) != 0))
            }
        }
        return events
    }
}
