package app.di

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.WorkManager
import app.adhan.AuthInterceptor
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.book.ParsedLog
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.testSettingsStore
import app.adhan3.versionDataStore
import app.version.AdhanTimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.content.CityInfo
import ir.obronix.android.GraphApp
import ir.obronix.android.core.network.model.reciter.NetworkColors
import ir.obronix.android.core.network.model.reciter.NetworkTheme
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's view model queues the adhan alarms' scheduler once the stored alarms are on, and keeps the network monitor's state. */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    @Test
    fun turningTheAdhanAlarmsOnQueuesTheirScheduler() {
        val app = RuntimeEnvironment.getApplication()
        runWorkAtOnce()
        val workManager = WorkManager.getInstance(app)
        val repository = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(app, "app_view_model_preferences")), AdhanTimeProvider(6))
        AppViewModel(NoAnalytics, repository, DownloadScope(0, null), workManager, ParsedLog(app), AuthInterceptor(), themes(app), app.versionDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)

        fun queued(wanted: Int): Int {
            val end = System.currentTimeMillis() + 20_000
            var count: Int
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                count = workManager.getWorkInfosForUniqueWork("AdhanAlarmWorker").get().size
            } while (count != wanted && System.currentTimeMillis() < end)
            return count
        }
        // While the stored alarms are off, nothing is queued.
        val end = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, workManager.getWorkInfosForUniqueWork("AdhanAlarmWorker").get().size)
        runBlocking { repository.setAdhanEnabled(true) }
        assertEquals(1, queued(1))
    }

    private fun themes(app: android.app.Application) = (app as GraphApp).graph.provideWidgetPreferences()

    @Test
    fun theUiStateHoldsTheChosenThemeFromTheStoredThemes() {
        val app = RuntimeEnvironment.getApplication()
        val repository = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(app, "app_view_model_theme")), AdhanTimeProvider(6))
        val colors = NetworkColors(1, 2, 3, 4, 5, 6, 0xFF123456)
        runBlocking {
            themes(app).saveThemes(listOf(NetworkTheme(7, "Night", lightColors = colors, darkColors = colors)))
            repository.setTheme(7)
        }
        val viewModel = AppViewModel(NoAnalytics, repository, DownloadScope(0, null), WorkManager.getInstance(app), ParsedLog(app), AuthInterceptor(), themes(app),
            app.versionDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.theme == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("Night", viewModel.uiState.value.theme?.name)
        assertEquals(CityInfo.System, viewModel.uiState.value.themeMode)
    }

    @Test
    fun theUiStateFollowsTheNetworkMonitor() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val repository = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(app, "app_view_model_network")), AdhanTimeProvider(6))
        val viewModel = AppViewModel(NoAnalytics, repository, DownloadScope(0, null), WorkManager.getInstance(app), ParsedLog(app), AuthInterceptor(), themes(app),
            app.versionDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)
        fun connected(wanted: Boolean): Boolean {
            val end = System.currentTimeMillis() + 5_000
            while (viewModel.uiState.value.isConnected != wanted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return viewModel.uiState.value.isConnected
        }
        assertEquals(true, connected(true))
        // The system reports the default network lost, then back.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        assertEquals(false, connected(false))
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals(true, connected(true))
    }
}
