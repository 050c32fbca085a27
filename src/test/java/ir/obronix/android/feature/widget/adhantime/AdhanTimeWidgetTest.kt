/*
 * Checks the adhan-time widget end to end under Robolectric on the graph-backed application. The
 * first two tests make work run at once and then either place a widget or broadcast a clock
 * change. They then wait for the unique work named "AdhanTimeWidgetWorker" to reach SUCCEEDED
 * before reading the drawn views. The third test builds the widget's list service directly and
 * compares its factory's rows with times computed here from the stored coordinate and method. Both
 * sides read the same settings repository, so they must agree.
 */
package ir.obronix.android.feature.widget.adhantime

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import ir.obronix.android.worker.jobs.workers.awaitUniqueWork
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import calendar.CalendarDate
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import ir.obronix.android.R
import android.content.Intent
import app.sync.AdhanTimeProvider
import app.widget.AdhanTimesWidgetFactory
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A placed adhan-time widget is drawn by its worker, which the provider's update starts through the graph, and its rows by its service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhanTimeWidgetTest {
    @Test
    fun placedWidgetShowsTodaysDate() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        // This is called before the widget is placed, because placing it enqueues the work that
        // the wait below expects to see finish.
        runWorkAtOnce()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which enqueues the redraw.
        val id = widgets.createWidget(AdhanTimeWidgetProvider::class.java, R.layout.widget_adhan_time)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("AdhanTimeWidgetWorker").state)
        val shown = widgets.getViewFor(id).findViewById<TextView>(R.id.text_adhan_time_date)!!.text.toString()
        val today = CalendarDate(calendarType = CalendarType.PERSIAN)
        // Only the day followed by a space, and the year at the end after a space, are pinned, so
        // the month wording between them may vary. For day 5 of year 1403, the text must contain
        // "5 " and end with " 1403". The shown text is also the failure message.
        assertTrue(shown, shown.contains("${today.day} ") && shown.endsWith(" ${today.year}"))
    }

    /** A clock change reaches the widget's receiver through the manifest, which redraws the widgets. */
    @Test
    fun aClockChangeRedrawsTheWidgets() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        runWorkAtOnce()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("AdhanTimeWidgetWorker").state)
    }

    @Test
    fun rowsAreTheDaysTimesWithTheNextMarked() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        val rows = Robolectric.buildService(AdhanTimeWidgetService::class.java).create().get()
            .onGetViewFactory(Intent()) as AdhanTimesWidgetFactory
        rows.onDataSetChanged()

        val settings = app.graph.settingRepository()
        val times = runBlocking { AdhanTimeProvider().calculateTimes(settings.coordinate.first().coordinate, Calendar.getInstance(), settings.flag.first().method) }
        assertEquals(times, rows.adhanTimes)
        // Minutes since midnight: at 13:07 this is 13 * 60 + 7 = 787. The next adhan is the first
        // time whose hour * 60 + minute is strictly greater, so a time equal to now does not
        // count. After the day's last time, firstOrNull gives null, and the factory's nextAdhan
        // must then be null too.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        assertEquals(times.firstOrNull { it.hour * 60 + it.minute > now }, rows.nextAdhan)
        // The factory must report eight rows, and its first row must be built from the adhan item
        // layout.
        assertEquals(8, rows.count)
        assertEquals(R.layout.widget_item_adhan_time, rows.getViewAt(0).layoutId)
    }
}
