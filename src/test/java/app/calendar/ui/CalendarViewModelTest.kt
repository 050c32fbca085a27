/*
 * Drives CalendarViewModel over an in-memory database and reads its uiState after letting the main
 * looper run. Dates are Persian, with months counted from 0, so month 5 is Shahrivar and month 0
 * is Farvardin.
 */
package app.calendar.ui

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.util.ArabicDateProvider
import calendar.CalendarDate
import calendarsystem.CalendarType
import data.EventDataSource
import ir.obronix.android.core.database.ObronixDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The calendar steps month by month, keeping the selected day within the month (its month's events: CalendarScreenTest). */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    /**
     * A fresh in-memory database for each test instance, closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
        .allowMainThreadQueries().build()
    private val viewModel = CalendarViewModel(EventDataSource(db, ArabicDateProvider(1, null)))

    @After fun close() = db.close()

    /**
     * Runs the main looper fifty times with 5 ms pauses, about 250 ms, then returns whatever state
     * stands; it waits on no condition.
     */
    private fun settle(): CalendarUiState {
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        return viewModel.uiState.value
    }

    /**
     * Reduces a date to year, month and day, and gives null for null.
     */
    private fun CalendarDate?.ymd() = this?.let { Triple(it.year, it.month, it.day) }

    @Test
    fun monthStepsKeepTheSelectedDayWithinTheMonth() {
        // Shahrivar (month 5) has 31 days, Mehr 30, Esfand 1403 30 and Farvardin 1404 31.
        viewModel.selectDate(CalendarDate(CalendarType.PERSIAN, 1403, 5, 31))
        settle()
        // Mehr has 30 days, so the selected 31st becomes the 30th, and the first visible date
        // becomes the month's first day.
        viewModel.gotoNextMonth()
        var state = settle()
        assertEquals(Triple(1403, 6, 30), (state.selectedDate.value as CalendarDate?).ymd())
        assertEquals(Triple(1403, 6, 1), (state.firstVisibleDate.value as CalendarDate?).ymd())
        // Going back keeps the clamped 30 instead of restoring 31.
        viewModel.gotoPreviousMonth()
        state = settle()
        assertEquals(Triple(1403, 5, 30), (state.selectedDate.value as CalendarDate?).ymd())
        viewModel.selectDate(CalendarDate(CalendarType.PERSIAN, 1404, 0, 31))
        settle()
        // From Farvardin 1404, the previous month is Esfand of 1403, whose 30 days clamp the 31st
        // to the 30th.
        viewModel.gotoPreviousMonth()
        state = settle()
        assertEquals(Triple(1403, 11, 30), (state.selectedDate.value as CalendarDate?).ymd())
        // monthEvents has as many entries as Esfand 1403 has days.
        assertEquals(30, state.monthEvents.size)
    }
}
