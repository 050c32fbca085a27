/*
 * Checks the three calendar quick-settings tiles under Robolectric. The started helper builds and
 * creates a tile service, calls onStartListening as the system would, and polls the main looper
 * for up to ten seconds until a label is set. It then checks that the tile is active with a bitmap
 * icon. Each tile test compares the label with a name computed here, in Persian, from a fresh
 * CalendarDate in the matching calendar. The last test taps a tile and checks that MainActivity
 * was started and that the app targets below Android 14.
 */
package ir.obronix.android.services

import android.graphics.drawable.Icon
import android.os.Looper
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.GraphApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each calendar tile, created and started as the system starts it, shows today's date in its label and icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class CalendarTileServiceTest {
    private fun <T : TileService> started(type: Class<T>): Tile {
        val controller = Robolectric.buildService(type).create()
        controller.get().onStartListening()
        // The same Tile object is read again inside the loop, so a label set on it later is seen
        // without fetching qsTile again.
        val tile = controller.get().qsTile
        // The lunar tile draws on a coroutine: wait until its label is set.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on a set label or at the deadline. On timeout the label stays null, and
        // the calling test's equality check fails.
        while (tile.label == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric's tile shadow is not a service shadow, so onDestroy (which casts to one) is not called.
        assertEquals(Tile.STATE_ACTIVE, tile.state)
        assertEquals(Icon.TYPE_BITMAP, tile.icon.type)
        return tile
    }

    @Test
    fun georgianTileShowsTheGregorianMonth() {
        // Today is computed just before the tile starts, so both read the same day unless midnight
        // passes in between.
        val today = CalendarDate(calendarType = CalendarType.GREGORIAN)
        val tile = started(GeorgianCalendarTileService::class.java)
        assertEquals(today.getMonthName(CalendarType.GREGORIAN, SupportedLanguage.PERSIAN), tile.label)
    }

    @Test
    fun persianTileShowsTheWeekday() {
        val today = CalendarDate(calendarType = CalendarType.PERSIAN)
        val tile = started(PersianCalendarTileService::class.java)
        assertEquals(today.getWeekdayName(SupportedLanguage.PERSIAN), tile.label)
    }

    @Test
    fun lunarTileShowsTheLunarMonth() {
        // No month starts are stored, so the tile's date is the tabular lunar one.
        val today = CalendarDate(calendarType = CalendarType.CONVENTIONAL_ARABIC)
        val tile = started(LunarCalendarTileService::class.java)
        assertEquals(today.getMonthName(CalendarType.CONVENTIONAL_ARABIC, SupportedLanguage.PERSIAN), tile.label)
    }

    /**
     * A tile's tap opens MainActivity through startActivityAndCollapse(Intent), which Android 14 and later
     * refuse only to apps that target 34 or more (Robolectric's shadow takes it on any target).
     */
    @Test
    fun aTapOpensMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // Only create runs before onClick here; onStartListening is not called.
        Robolectric.buildService(PersianCalendarTileService::class.java).create().get().onClick()
        assertEquals(ir.obronix.android.MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The tap's path is accepted only while the target SDK stays below UPSIDE_DOWN_CAKE, which
        // is 34.
        assertTrue(app.applicationInfo.targetSdkVersion < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    }
}
