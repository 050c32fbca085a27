/*
 * Checks PersianDateConverter against month starts stored as Julian day numbers in an in-memory
 * islamic_date_start_month_jdn table, which IslamicCalendarRepository reads. The expected dates
 * come from IslamicConverter's tabular calendar, with months counted from 0. This lets the test
 * shift one stored start and see its effect on the neighbouring months.
 */
package app.calendar

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.IslamicCalendarRepository
import app.data.testSettingsStore
import app.date.PersianDate
import calendarsystem.DateFields
import calendarsystem.IslamicConverter
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.worker.jobs.workers.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lunar dates come from the observed month starts that IslamicCalendarRepository keeps. */
@RunWith(RobolectricTestRunner::class)
class PersianDateConverterTest {
    /**
     * Julian day number of a tabular Islamic date; month 0 is Muharram.
     */
    private fun tabular(year: Int, month: Int, day: Int) = IslamicConverter.toJulianDay(DateFields(year, month, day))

    @Test
    fun datesFollowTheStoredMonthStartsAndAlternateBeyondThem() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
            .allowMainThreadQueries().build()
        // Two years of month starts from 1 Muharram 1356, as the tabular calendar has them, but
        // Rajab 1356 seen a day late.
        val starts = (0 until 24).map { tabular(1356 + it / 12, it % 12, 1) }.toMutableList()
        // Index 6 is month 6 of 1356, Rajab; its start moves one day later.
        starts[6] += 1
        starts.forEach { db.openHelper.writableDatabase.execSQL("INSERT INTO islamic_date_start_month_jdn (jdn) VALUES (?)", arrayOf<Any>(it)) }
        val settings = testSettingsStore(ApplicationProvider.getApplicationContext(), "settings")
        // The repository reads the table written above; the settings only feed the api service.
        val converter = PersianDateConverter(IslamicCalendarRepository(apiService(settings), db.getBookDao(), db.getNoteDao()))

        assertEquals(PersianDate(1357, 2, 15), converter.toPersianDate(tabular(1357, 2, 15)))
        // The late start gives Jumada II a thirtieth day.
        assertEquals(PersianDate(1356, 5, 30), converter.toPersianDate(starts[6] - 1))
        assertEquals(PersianDate(1356, 6, 1), converter.toPersianDate(starts[6]))
        // Past the last start (a 30-day month) the next month has 29 days; before the first, the
        // month before Muharram (30 days) is taken as 29.
        assertEquals(PersianDate(1358, 0, 12), converter.toPersianDate(starts[23] + 40))
        // The day before the first start is the last day of month 11 of 1355, numbered 29.
        assertEquals(PersianDate(1355, 11, 29), converter.toPersianDate(starts[0] - 1))
        db.close()
    }
}
