/*
 * Seeds three events into the graph's content database, gets CalendarViewModel from the graph's
 * view-model factory, selects Farvardin 1 of 1403 and waits until that day's events have loaded.
 * Only then is CalendarScreen composed in a plain ComponentActivity on the same view model, so the
 * screen starts from a filled state. The test checks what the screen shows and the view model's
 * monthEvents, which holds one list of events per day of the month.
 */
package app.content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.calendar.ui.CalendarViewModel
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The calendar screen, with the graph's view model, shows the given date's month and the day's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class CalendarScreenTest {
    @Test
    fun showsTheMonthOfTheGivenDateWithItsEvents() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES (1, 'Nowruz', 1, 1, 'PERSIAN', 1), (2, 'Spring', 3, 20, 'GREGORIAN', 0), (3, 'Other', 2, 1, 'PERSIAN', 0)")
        val factory = app.di.AppDependencyFactory(graph, app.di.ComponentModule(graph), androidx.lifecycle.SavedStateHandle())
        // The factory's map is keyed by view-model class. The !! fails the test if
        // CalendarViewModel is not registered, and get() builds the instance.
        val viewModel = factory.getHiltViewModelMap()[CalendarViewModel::class.java]!!.get() as CalendarViewModel
        val date = CalendarDate(CalendarType.PERSIAN, 1403, 0, 1)
        viewModel.selectDate(date)
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds until day 1's list is non-empty. It idles the main looper in
        // 50 ms steps and sleeps briefly so background loading can go on. On timeout the loop just
        // ends, and the assertions below fail.
        while (viewModel.uiState.value.monthEvents.firstOrNull()?.isNotEmpty() != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { CalendarScreen({}, {}, viewModel) } }
        // The days come from the calendar's month pages, loaded after the first frame.
        ir.obronix.android.await { "31" in texts(controller.get().window.decorView) }
        val shown = texts(controller.get().window.decorView)
        val month = "${date.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} 1403"
        // Another day than today is selected, so the top bar shows the today action.
        val today = controller.get().getString(ir.obronix.android.R.string.label_today)
        // The shown texts are the failure message. "32" must be absent because the month's last
        // day is 31.
        assertTrue(shown.toString(), listOf(month, "1", "31", "Nowruz", today).all { it in shown } && "32" !in shown)
        // The selected day's events: its Persian holiday and the Gregorian event of the same day (20 March 2024), not another month's.
        assertEquals(listOf(Event("Nowruz", true), Event("Spring", false)), viewModel.uiState.value.monthEvents[0])
        // One entry per day: Farvardin's 31 days give 31 lists, and index 0 is day 1.
        assertEquals(31, viewModel.uiState.value.monthEvents.size)
        controller.destroyAndSettle()
    }
}
