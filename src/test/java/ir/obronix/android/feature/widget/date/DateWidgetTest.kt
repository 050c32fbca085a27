package ir.obronix.android.feature.widget.date

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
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
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which enqueues the redraw.
        val id = widgets.createWidget(DateWidgetProvider::class.java, R.layout.widget_date)
        val workManager = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 30_000
        var info: WorkInfo?
        do {
            check(System.currentTimeMillis() < deadline) { "the widget's worker did not end" }
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfosForUniqueWork("DatePrayerWidgetWorker").get().firstOrNull()
        } while (info?.state?.isFinished != true)

        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        val view = widgets.getViewFor(id)
        fun shown(viewId: Int) = view.findViewById<TextView>(viewId)!!.text.toString()
        val today = CalendarDate(calendarType = CalendarType.PERSIAN)
        assertEquals(today.getWeekdayName(SupportedLanguage.PERSIAN), shown(R.id.text_date_weekday))
        assertEquals(today.day.toString(), shown(R.id.text_date_day))
        assertEquals("${today.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} ${today.year}", shown(R.id.text_date_month))
    }
}
