package ir.obronix.android

import androidx.lifecycle.ViewModelProvider
import app.adhan2.HomeViewModel
import app.content.CalendarDate
import app.result.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** MainActivity starts on the program's graph and shows the first screen, home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MainActivityTest {

    @Test
    fun startsOnTheHomeScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await { activity.deepLinkHandler?.currentBackStackEntry != null }
        assertEquals("home", activity.deepLinkHandler?.currentDestination?.route)
        // The home screen shows its view model's date (the view model that the graph's factory made).
        val home = ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[HomeViewModel::class.java]
        await { home.uiState.value.todayDate is Success }
        val date = (home.uiState.value.todayDate as Success).value as CalendarDate
        await { texts(activity.window.decorView).any { it.endsWith("${date.day} ${date.monthName} ${date.year}") } }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.any { it.endsWith("${date.day} ${date.monthName} ${date.year}") })
        controller.destroyAndSettle()
    }

    /** Notifications turned on in the system's settings reach the app's state at the next resume. */
    @Test
    fun notificationsStateFollowsTheSystem() {
        val manager = org.robolectric.Shadows.shadowOf(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
                .getSystemService(android.app.NotificationManager::class.java))
        manager.setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().getViewModel()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(false, viewModel.uiState.value.notificationsEnabled)
        manager.setNotificationsEnabled(true)
        controller.pause().resume()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(true, viewModel.uiState.value.notificationsEnabled)
        controller.destroyAndSettle()
    }

    /** The date notification's link (CalendarNotificationCoroutine) opens the calendar. */
    @Test
    fun theDateNotificationsLinkOpensTheCalendar() {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("app://reader.example/calendar"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        await { activity.deepLinkHandler?.currentDestination?.route == "calendar" }
        assertEquals("calendar", activity.deepLinkHandler?.currentDestination?.route)
        controller.destroyAndSettle()
    }

}
