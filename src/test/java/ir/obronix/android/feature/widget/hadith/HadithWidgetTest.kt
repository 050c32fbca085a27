/*
 * Checks the hadith widget. The content database's hadiths table is replaced with exactly two
 * rows, and the widget is placed so its unique "HadithPrayerWidgetWorker" work runs. The list
 * service's factory is then built with the width and theme extras and loaded. Its one hadith must
 * be the row picked for today's epoch day.
 */
package ir.obronix.android.feature.widget.hadith

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import ir.obronix.android.worker.jobs.workers.awaitUniqueWork
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.work.WorkInfo
import app.widget3.HadithWidgetFactory
import ir.obronix.android.GraphApp
import ir.obronix.android.R
import ir.obronix.android.core.database.ObronixDatabase
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A placed hadith widget is drawn by its worker (its list served by the service), whose row is today's hadith of the content database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class HadithWidgetTest {
    @Test
    fun placedWidgetShowsTodaysHadith() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        runBlocking {
            // Deleting first leaves only ids 1 and 2, so the daily pick can only fall on one of
            // these two rows.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                c.execSQL("DELETE FROM hadiths")
                c.execSQL("INSERT INTO hadiths (id, text, translation, reference) VALUES (1, 'first', 'one', 'ref 1'), (2, 'second', 'two', 'ref 2')")
            }
        }
        runWorkAtOnce()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Placing the widget calls the provider's onUpdate, which enqueues the redraw.
        widgets.createWidget(HadithWidgetProvider::class.java, R.layout.widget_hadith)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("HadithPrayerWidgetWorker").state)

        val row = Robolectric.buildService(HadithWidgetService::class.java).create().get()
            .onGetViewFactory(Intent().putExtra("extraCalculatedWidth", 300).putExtra("isDarkTheme", false)) as HadithWidgetFactory
        row.onDataSetChanged()
        // Hadiths come one a day in turn by id: an even day shows the first.
        val expected = if (LocalDate.now().toEpochDay() % 2 == 0L) "first" else "second"
        assertEquals(expected, row.hadith.text)
        // Row 0 must be built from the hadith item layout; the !! fails the test if the factory
        // gives no view.
        assertEquals(R.layout.widget_item_hadith, row.getViewAt(0)!!.layoutId)
    }
}
