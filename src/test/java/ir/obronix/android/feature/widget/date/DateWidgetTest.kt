/*
 * Checks the date widget. With work run at once, placing the widget enqueues the unique
 * "DatePrayerWidgetWorker" work. Once that work succeeds, the drawn widget's three text views must
 * show today's Persian weekday, day number, and month with year, each built here from a fresh
 * CalendarDate.
 */
package ir.obronix.android.feature.widget.date

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import ir.obronix.android.worker.jobs.workers.awaitUniqueWork
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import ir.obronix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A placed date widget is drawn by its worker, which the provider's update starts through the graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class DateWidgetTest {
    @Test
    fun placedWidgetShowsTodaysPersianDate() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        runWorkAtOnce()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which enqueues the redraw.
        val id = widgets.createWidget(DateWidgetProvider::class.java, R.layout.widget_date)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("DatePrayerWidgetWorker").state)
        val view = widgets.getViewFor(id)
        // Reads one text view of the drawn widget by id; the !! fails the test if the layout lacks
        // that view.
        fun shown(viewId: Int) = view.findViewById<TextView>(viewId)!!.text.toString()
        val today = CalendarDate(calendarType = CalendarType.PERSIAN)
        assertEquals(today.getWeekdayName(SupportedLanguage.PERSIAN), shown(R.id.text_date_weekday))
        assertEquals(today.day.toString(), shown(R.id.text_date_day))
        // The month text is the Persian month name, one space, then the year; for year 1403 it is
        // the month name followed by " 1403".
        assertEquals("${today.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} ${today.year}", shown(R.id.text_date_month))
    }
}
