/*
 * Launches MainActivity with one holiday event stored for today's Persian date and waits until the
 * home's date card has drawn. It then reads every text in the window and looks for the Gregorian
 * date it builds itself, two dates with a year from 1400 to 1499, the holiday suffix and the
 * Persian day number.
 */
package app.adhan2

import calendarlocale.SecondCalendarMonthNames
import calendarlocale.SupportedLanguage
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.texts
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's date card (CalendarSummary on HomeUiState.dateSummary) shows today in its three calendars. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class HomeDateCardTest {

    @Test
    fun theDateCardShowsTodayInItsThreeCalendars() {
        // Today is a holiday in the content database's events: the card marks its weekday so.
        val persian = calendar.CalendarDate(calendarType = calendarsystem.CalendarType.PERSIAN)
        ((RuntimeEnvironment.getApplication() as GraphApp).graph.database.get() as ir.obronix.android.core.database.ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES (?, ?, ?, ?, ?, ?)", arrayOf(1, "Holiday", persian.month + 1, persian.day, "PERSIAN", 1))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        val today = LocalDate.now()
        // Day, then the Persian-language name of the month, then the year; monthValue counts from
        // 1 and the list from 0, so month 3 takes index 2.
        val gregorian = "${today.dayOfMonth} ${SecondCalendarMonthNames.namesFor(SupportedLanguage.PERSIAN)[today.monthValue - 1]} ${today.year}"
        // The card fills in after the activity starts, so the test waits for both the date and the
        // holiday mark.
        await { gregorian in texts(view) && texts(view).any { it.endsWith(" (holiday)") } }
        // The Persian date (its year) and the lunar date (its year) show beside it.
        val shown = texts(view)
        // Excluding the Gregorian string keeps this check from passing on that date alone.
        assertTrue(shown.toString(), shown.any { it.matches(Regex(".+ 14\\d\\d")) && it != gregorian })
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d+ .+ 14\\d\\d")) })
        assertTrue(shown.toString(), shown.any { it.endsWith(" (holiday)") })
        // The Persian day of the month, drawn by the compiled home's SummaryLambda.
        assertTrue(shown.toString(), persian.day.toString() in shown)
        controller.destroyAndSettle()
    }
}
