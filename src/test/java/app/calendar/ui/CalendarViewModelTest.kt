package app.calendar.ui

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.Event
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

/** The calendar shows the selected date's month with its events, and steps month by month. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
        .allowMainThreadQueries().build()
    private val viewModel = CalendarViewModel(EventDataSource(db, ArabicDateProvider(1, null)))

    @After fun close() = db.close()

    private fun settle(): CalendarUiState {
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        return viewModel.uiState.value
    }

    private fun CalendarDate?.ymd() = this?.let { Triple(it.year, it.month, it.day) }

    @Test
    fun theSelectedDatesMonthWithItsEvents() {
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES (1, 'Nowruz', 1, 1, 'PERSIAN', 1), (2, 'Spring', 3, 20, 'GREGORIAN', 0), (3, 'Other', 2, 1, 'PERSIAN', 0)"
        )
        // 1 Farvardin 1403 is 20 March 2024.
        viewModel.selectDate(CalendarDate(CalendarType.PERSIAN, 1403, 0, 1))
        val state = settle()
        assertEquals(Triple(1403, 0, 1), (state.firstVisibleDate.value as CalendarDate?).ymd())
        assertEquals(31, state.monthEvents.size)
        assertEquals(listOf(Event("Nowruz", true), Event("Spring", false)), state.monthEvents[0])
        assertEquals(emptyList<Event>(), state.monthEvents[1])
    }

    @Test
    fun monthStepsKeepTheSelectedDayWithinTheMonth() {
        // Shahrivar (month 5) has 31 days, Mehr 30, Esfand 1403 30 and Farvardin 1404 31.
        viewModel.selectDate(CalendarDate(CalendarType.PERSIAN, 1403, 5, 31))
        settle()
        viewModel.gotoNextMonth()
        var state = settle()
        assertEquals(Triple(1403, 6, 30), (state.selectedDate.value as CalendarDate?).ymd())
        assertEquals(Triple(1403, 6, 1), (state.firstVisibleDate.value as CalendarDate?).ymd())
        viewModel.gotoPreviousMonth()
        state = settle()
        assertEquals(Triple(1403, 5, 30), (state.selectedDate.value as CalendarDate?).ymd())
        viewModel.selectDate(CalendarDate(CalendarType.PERSIAN, 1404, 0, 31))
        settle()
        viewModel.gotoPreviousMonth()
        state = settle()
        assertEquals(Triple(1403, 11, 30), (state.selectedDate.value as CalendarDate?).ymd())
        assertEquals(30, state.monthEvents.size)
    }
}
