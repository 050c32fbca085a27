/*
 * Starts MainActivity under GraphApp and drives its view model through stored settings and
 * shadowed system services instead of calling it directly. settings is a getter, so each use asks
 * the graph for its request factory again. Each test waits with await until the state it expects
 * appears, then asserts on it once more. Every test destroys its activity at the end.
 */
package app.di

import android.net.ConnectivityManager
import androidx.work.WorkManager
import app.content.CityInfo
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.network.model.reciter.NetworkColors
import ir.obronix.android.core.network.model.reciter.NetworkTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MainActivity's view model (viewModels<AppViewModel>(), from the graph): it queues the adhan alarms'
 * scheduler once the stored alarms are on, loads the chosen theme from the stored themes, and keeps
 * the network monitor's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AppViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as GraphApp
    private val settings get() = app.graph.provideRequestFactory()

    @Test
    fun turningTheAdhanAlarmsOnQueuesTheirScheduler() {
        val workManager = WorkManager.getInstance(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // While the stored alarms are off, nothing is queued (GraphApp runs none of the start's jobs).
        val end = System.currentTimeMillis() + 300
        await { System.currentTimeMillis() > end }
        assertEquals(0, workManager.getWorkInfosForUniqueWork("AdhanAlarmWorker").get().size)
        // runBlocking returns only after the setting is written.
        runBlocking { settings.setAdhanEnabled(true) }
        // The scheduler is queued as unique work under "AdhanAlarmWorker", and exactly one entry
        // is expected.
        await { workManager.getWorkInfosForUniqueWork("AdhanAlarmWorker").get().size == 1 }
        assertEquals(1, workManager.getWorkInfosForUniqueWork("AdhanAlarmWorker").get().size)
        controller.destroyAndSettle()
    }

    @Test
    fun theUiStateHoldsTheChosenThemeFromTheStoredThemes() {
        // The same colors serve as light and dark, so the theme loads whichever mode applies.
        val colors = NetworkColors(1, 2, 3, 4, 5, 6, 0xFF123456)
        runBlocking {
            // Themes are saved and theme 7 is chosen before the activity starts, so the view
            // model's first load finds them.
            app.graph.provideWidgetPreferences().saveThemes(listOf(NetworkTheme(7, "Night", lightColors = colors, darkColors = colors)))
            settings.setTheme(7)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().getViewModel()
        await { viewModel.uiState.value.theme != null }
        assertEquals("Night", viewModel.uiState.value.theme?.name)
        // With no mode stored, themeMode is CityInfo.System.
        assertEquals(CityInfo.System, viewModel.uiState.value.themeMode)
        controller.destroyAndSettle()
    }

    @Test
    fun theUiStateFollowsTheNetworkMonitor() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().getViewModel()
        // Waits for the wanted state and returns the actual one, so a timeout shows up as a failed
        // assertion.
        fun connected(wanted: Boolean): Boolean {
            await { viewModel.uiState.value.isConnected == wanted }
            return viewModel.uiState.value.isConnected
        }
        // Robolectric starts with an active default network, so the state begins connected.
        assertEquals(true, connected(true))
        // The system reports the default network lost, then back.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        assertEquals(false, connected(false))
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals(true, connected(true))
        controller.destroyAndSettle()
    }
}
