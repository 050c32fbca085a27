package telralor

import androidx.compose.runtime.MutableIntState
import calendar.CalendarDate
import calendarsystem.CalendarType
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class CounterValueActionTest {
    @Test
    fun datePickerStatesShowTheMonthFromOne() {
        // 10 Ordibehesht 1403 holds month 1 (months count from 0); the tracker's month picker counts from 1.
        val date = CalendarDate(CalendarType.PERSIAN, 1403, 1, 10, timeZone = TimeZone.getTimeZone("Asia/Tehran"))
        val picked = (0..2).map { (CounterValueAction(date, it).invoke() as MutableIntState).intValue }
        assertEquals(listOf(10, 2, 1403), picked)
    }
}
