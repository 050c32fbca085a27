/*
 * Reaches the qibla finder the way a user does. After seeding the same district and location
 * settings as the route test, it builds MainActivity, finds the home's clickable tile by its
 * label, invokes its click action and waits for the route and the deviation text. It then waits
 * for the screen's message for a device without the sensors, and taps the compass card with real
 * touch events to open a sheet. The h1200dp qualifier in @Config makes the window 1200dp tall.
 * Every step polls with await, since navigation, database reads and sheet layout settle only as
 * the main looper runs.
 */
package sytaro

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.core.DataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The qibla finder, opened from the home's qibla tile: the stored place and the deviation from the qibla's bearing there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class, qualifiers = "h1200dp")
class SytaRoScreenTest {

    @Test
    fun theScreenShowsThePlaceAndTheDeviationFromTheQibla() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.run {
            // These inserts use bound arguments instead of literals. The ids still chain country
            // 1, state 1 and city 1 to district 7, which holds the coordinates.
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Khorasan", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Mashhad"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
        }
        @Suppress("UNCHECKED_CAST")
        val store = graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // autoFindLocation is off, so the finder shows the stored district. The write completes
        // before the activity is built.
        runBlocking { store.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = false, latitude = 36.3, longitude = 59.6, districtId = 7)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        // The tile's label, compared for exact equality with node texts.
        val qibla = "\u0642\u0628\u0644\u0647\u200c\u0646\u0645\u0627"
        // tile() finds a clickable node that has the label at any depth below it. generateSequence
        // walks one level at a time, each level the flattened children of the last, and stops when
        // a level is empty because ifEmpty turns it into null.
        fun tile() = nodes(view).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                .flatten().any { text(it) == qibla }
        }
        // tile() is searched again instead of reusing an earlier result, so the click reaches the
        // node in the current tree.
        await { tile() != null }
        // Invoking the OnClick semantics action runs the tile's click handler directly, without
        // touch input.
        tile()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // From a heading of 0, turning clockwise to 235 takes 235 degrees, while the other way
        // takes 360 - 235 = 125, so 125 is expected.
        await { activity.deepLinkHandler!!.currentDestination?.route == "qibla" && texts(view).any { it.startsWith("125 ") } }
        assertEquals("qibla", activity.deepLinkHandler!!.currentDestination?.route)
        val shown = texts(view)
        // The heading is 0 until the sensor reports: the deviation is the shorter way to the qibla's bearing from Mashhad (235).
        assertTrue(shown.toString(), shown.any { it.contains("Mashhad") })
        assertTrue(shown.toString(), shown.any { it.startsWith("125 ") })
        // Robolectric's device has no accelerometer or magnetometer: the screen says so once resumed.
        val unsupported = "\u06af\u0648\u0634\u06cc \u0633\u0646\u0633\u0648\u0631 \u0642\u0637\u0628 \u0646\u0645\u0627 \u0631\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u06a9\u0646\u062f"
        // The `in` check compares whole node texts, so the full message must be one node's text.
        await { unsupported in texts(view) }
        assertTrue(texts(view).toString(), unsupported in texts(view))
        // A tap on the compass card (the screen's first click target) opens the compass sheet, whose button was not laid out before.
        val done = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f"
        // A zero-height bounds counts as not shown, so a button that is present but not yet laid
        // out does not pass.
        fun sheetShown() = nodes(view).any { text(it) == done && it.boundsInRoot.height > 0f }
        // The sheet must be closed at first, or the tap below would prove nothing.
        assertTrue(!sheetShown())
        // The card is the first clickable leaf in tree order, meaning a node with no semantic
        // children. The touches land on the center of its bounds.
        val card = nodes(view).first { it.config.contains(SemanticsActions.OnClick) && it.children.isEmpty() }.boundsInRoot.center
        // Both events share one down time. The up comes 50 ms later, making a short tap rather
        // than a long press.
        val down = SystemClock.uptimeMillis()
        // dispatchTouchEvent sends real input through the view tree, so the card's own gesture
        // handling runs instead of its semantics action.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, card.x, card.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, card.x, card.y, 0))
        await { sheetShown() }
        assertTrue(sheetShown())
        controller.destroyAndSettle()
    }
}
