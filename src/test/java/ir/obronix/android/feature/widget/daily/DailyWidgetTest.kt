/*
 * Checks the daily widget end to end. Rows for tomorrow's Persian date are written straight into
 * the content database, the widget is placed, and an UPDATE_OFFSET broadcast of 1 moves it to
 * tomorrow. Once the unique "DailyPrayerWidgetWorker" work succeeds, the stored widget config must
 * hold the widget id, offset 1 and tab 0. The list service is then asked for tab 0 and tab 1 with
 * the extras the widget passes. A prayer click is then followed through the started activity into
 * the reader's back stack. The configured application is OwnRowsApp, read here as a GraphApp.
 */
package ir.obronix.android.feature.widget.daily

import ir.obronix.android.boundPlaybackService
import ir.obronix.android.worker.jobs.workers.awaitUniqueWork
import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.work.WorkInfo
import androidx.datastore.core.DataStore
import app.adhan.WidgetConfigRepository
import app.adhan3.widgetsDataStore
import ir.obronix.android.core.datastore.model.widget.DataStoreWidgetsConfig
import app.book2.BookReaderRoute
import app.widget2.DailyWidgetFactory
import calendar.CalendarDate
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.R
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A placed daily widget is drawn by its worker, which keeps its day and tab; its list shows the day's events, then its prayers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class DailyWidgetTest {
    @Test
    fun placedWidgetShowsTomorrowsEventsAndPrayers() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        // Tomorrow is today's Persian date moved by one day, the same offset the broadcast below
        // sends, so the inserted event and prayer fall on the day the widget shows.
        val tomorrow = CalendarDate(calendarType = CalendarType.PERSIAN).apply { addDays(1) }
        runBlocking {
            // Raw SQL is run through performSuspending on the content database. The event's stored
            // month is tomorrow.month + 1, one more than CalendarDate's month value.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                c.execSQL("INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES (1, 'Feast', ${tomorrow.month + 1}, ${tomorrow.day}, 'PERSIAN', 1)")
                c.execSQL("INSERT INTO books VALUES (9, 'Mafatih', '', 1)")
                c.execSQL("INSERT INTO book_chapters (id, book_id, name, `order`) VALUES (40, 9, 'Dua', 1)")
                // The prayer's week_day is tomorrow's Julian day modulo 7, a value in 0..6. It
                // belongs to chapter 40 of book 9, inserted just above; that chapter id is the one
                // the click below opens.
                c.execSQL("INSERT INTO prayers (id, book_chapter_id, name, week_day) VALUES (1, 40, 'Dua of the day', ${tomorrow.julianDay % 7})")
            }
        }
        // This must run before placement, so that the work enqueued by placing the widget and by
        // the offset broadcast runs at once.
        runWorkAtOnce()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(DailyWidgetProvider::class.java, R.layout.widget_daily)
        // The next-day step is the provider's UPDATE_OFFSET broadcast: the worker redraws the widget on tomorrow.
        DailyWidgetProvider().onReceive(app, Intent("ir.obronix.android.widgets.daily.UPDATE_OFFSET").putExtra("extraSelectedOffset", 1))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("DailyPrayerWidgetWorker").state)
        @Suppress("UNCHECKED_CAST")
        val configs = WidgetConfigRepository(app.widgetsDataStore as DataStore<DataStoreWidgetsConfig>)
        // single() fails unless exactly one widget config is stored, so placing the widget and
        // then changing its offset must update one entry rather than add a second.
        val stored = runBlocking { configs.getAllConfigs().first().single() }
        assertEquals(Triple(id, 1, 0), Triple(stored.widgetId, stored.dateOffset, stored.selectedTab))

        // The list, as the widget asks its service for it: tomorrow's events, then (the prayers tab) its prayers.
        fun rows(tab: Int) = (Robolectric.buildService(DailyWidgetService::class.java).create().get()
            .onGetViewFactory(Intent().putExtra("extraCalculatedWidth", 300).putExtra("extraSelectedTab", tab).putExtra("extraSelectedOffset", 1)) as DailyWidgetFactory)
            .also { it.onDataSetChanged() }
        // Each rows call builds a fresh service and factory and loads it with onDataSetChanged.
        // The width of 300 and the offset of 1 are fixed; only the tab extra differs, 0 for the
        // events list and 1 for the prayers list.
        assertEquals(listOf("Feast"), rows(0).events.map { it.title })
        val prayers = rows(1)
        assertEquals(listOf(40 to "Dua of the day"), prayers.prayers.map { it.chapterId to it.name })
        assertEquals(R.layout.widget_item_daily_prayer, prayers.getViewAt(0).layoutId)

        // A prayer's row opens its chapter in the reader: the app's link starts MainActivity there.
        DailyWidgetProvider().onReceive(app, Intent("ir.obronix.android.widgets.daily.CLICK_PRAYER_ITEM").putExtra("extraContentChapterId", 40))
        // The started intent is taken from the application's shadow and handed unchanged to
        // MainActivity, so the activity sees exactly the link the click produced.
        val opened = shadowOf(app).nextStartedActivity
        // The reader's player connects to its session service.
        val service = boundPlaybackService()
        val controller = Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        // The main looper is idled five times, 100 ms each, so navigation from the link can settle
        // before the back stack is read.
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val reader = controller.get().deepLinkHandler!!.currentBackStackEntry!!
        // The destination route and the chapter argument are compared as one pair; 40 is the
        // chapter id sent in the click's extra.
        assertEquals(BookReaderRoute.subtitle to 40, reader.destination.route to reader.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }
}
