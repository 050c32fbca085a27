/*
 * Unit tests that call the tracker's small action objects directly on plain Compose int states and
 * check the values each leaves behind.
 */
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
        // Indexes 0, 1 and 2 give day, month and year: 10, the stored month 1 shown as 2, and
        // 1403.
        val picked = (0..2).map { (CounterValueAction(date, it).invoke() as MutableIntState).intValue }
        assertEquals(listOf(10, 2, 1403), picked)
    }
}

class CounterAdjustActionTest {
    @Test
    fun reminderOffsetsStepByOneWithinTwoHoursAndSlotsToggle() {
        val minutes = androidx.compose.runtime.mutableIntStateOf(119)
        // From 119, the first step reaches 120 and the second leaves it there, so index 0 adds a
        // minute and stops at 120.
        repeat(2) { CounterAdjustAction(0, minutes).invoke() }
        assertEquals(120, minutes.intValue)
        minutes.intValue = -120
        // Index 1 steps down, and at -120 it stays, so the lower end is held too.
        CounterAdjustAction(1, minutes).invoke()
        assertEquals(-120, minutes.intValue)

        // A day slot's second tap clears the selection; each tap resets the progress to the plan's.
        val plan = app.content.Telralor(1, "", "PAGE", 1, 1, 1, 7, 1, 1, 1, 0, false, false, false, false, false, false, 0, 0, 0, 0, 0, false)
        val selected = androidx.compose.runtime.mutableIntStateOf(-1)
        val progress = androidx.compose.runtime.mutableIntStateOf(0)
        // Selection starts at -1, meaning none; tapping slot 3 selects it.
        ToggleSlotAction(3, plan, selected, progress).invoke()
        assertEquals(3 to 7, selected.intValue to progress.intValue)
        ToggleSlotAction(3, plan, selected, progress).invoke()
        assertEquals(-1, selected.intValue)
    }
}
