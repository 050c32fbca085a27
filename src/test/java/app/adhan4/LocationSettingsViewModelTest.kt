package app.adhan4

import adhan.PerAlarmConfig
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wizard's view model takes muezzins picked while it is open in (the picker stores them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class LocationSettingsViewModelTest {

    @Test
    fun aMuezzinPickedMeanwhileComesInAndTheShownVolumeStays() {
        val app: GraphApp = ApplicationProvider.getApplicationContext()
        val graph = app.graph
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'First', 'a', 60, 1, 'AdhanAlarm'), (2, 'Second', 'b', 60, 2, 'AdhanAlarm'), (3, 'Third', 'c', 60, 3, 'AdhanAlarm')")
        @Suppress("UNCHECKED_CAST")
        val store = graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        fun store(audioId: Int, asr: DataStorePerAdhanConfig) = runBlocking {
            store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanAudioId = audioId, perAdhanConfigs = mapOf(AdhanType.Asr to asr))) }
        }
        store(1, DataStorePerAdhanConfig(1, 0.7f))
        val viewModel = LocationSettingsViewModel(WorkManager.getInstance(app), graph.provideRequestFactory(), graph.provideTagStore(), graph.provideTagStore(),
            graph.adhanAudioRepository(), graph.analyticsProvider.get() as registry.Analytics)
        await { viewModel.perAdhanConfigs.value[AdhanType.Asr] == PerAlarmConfig(1, "First", 0.7f) && viewModel.perAdhanConfigEnabled.value }
        // The loader's last name lookups end before the screen moves a volume.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // Asr's volume moved on the screen; then muezzins are picked for all adhans and for Asr.
        viewModel.perAdhanConfigs.value = mapOf(AdhanType.Asr to PerAlarmConfig(1, "First", 0.3f))
        store(2, DataStorePerAdhanConfig(3, 0.7f))
        await { viewModel.perAdhanConfigs.value[AdhanType.Asr] == PerAlarmConfig(3, "Third", 0.3f) && viewModel.adhanAudioName.value == "Second" }
        viewModel.viewModelScope.cancel()
    }

    private fun await(test: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (test()) return
            Thread.sleep(10)
        }
        throw AssertionError("the view model's state did not come")
    }
}
