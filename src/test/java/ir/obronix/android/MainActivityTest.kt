/*
 * Runs MainActivity on GraphApp's graph to check two links between the system and the app's state.
 * The first test toggles the shadow NotificationManager's flag and idles the main looper after
 * each lifecycle step before it reads the view model's uiState. The second starts the activity
 * with a view intent and waits for the navigation controller to land on the calendar route.
 */
package ir.obronix.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** MainActivity on the program's graph: the notifications' state and the date notification's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MainActivityTest {

    /** Notifications turned on in the system's settings reach the app's state at the next resume. */
    @Test
    fun notificationsStateFollowsTheSystem() {
        val manager = org.robolectric.Shadows.shadowOf(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
                .getSystemService(android.app.NotificationManager::class.java))
        manager.setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().getViewModel()
        // Ten idles of 100 ms each let work posted during the start run before the state is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(false, viewModel.uiState.value.notificationsEnabled)
        manager.setNotificationsEnabled(true)
        // The pause and resume is what makes the app read the system flag again; the same idling
        // follows before the check.
        controller.pause().resume()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(true, viewModel.uiState.value.notificationsEnabled)
        controller.destroyAndSettle()
    }

    /** The date notification's link (CalendarNotificationCoroutine) opens the calendar. */
    @Test
    fun theDateNotificationsLinkOpensTheCalendar() {
        // The expected landing route is calendar, so this link must map to that route through the
        // activity's navigation.
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("app://reader.example/calendar"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        await { activity.deepLinkHandler?.currentDestination?.route == "calendar" }
        assertEquals("calendar", activity.deepLinkHandler?.currentDestination?.route)
        controller.destroyAndSettle()
    }

}
