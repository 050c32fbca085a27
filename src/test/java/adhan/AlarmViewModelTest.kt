package adhan

import app.adhan.AdhanAudioDataSource
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.data.testSettingsStore
import app.content.AdhanAlarmStatus
import app.content.AdhanAudio
import app.content.AdhanType
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The per-prayer alarm settings, read from the settings store through SettingsRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class AlarmViewModelTest {
    /** Two reminder audios: 5, the default of its type, and 6. */
    private val audios = object : AdhanAudioDataSource {
        private val byId = mapOf(5 to AdhanAudio(5, 30, "Bell", "r/5.mp3", "0:30"), 6 to AdhanAudio(6, 40, "Chime", "r/6.mp3", "0:40"))
        override fun getAdhanAudios(filter: String): Flow<List<AdhanAudio>> = emptyFlow()
        override suspend fun getAdhanAudio(id: String) = byId.getValue(5)
        override suspend fun scheduleDownload(audioId: Int) = false
        override suspend fun findAudioById(id: Int) = byId.getValue(id)
        override suspend fun refreshAudiosIfStale() = Unit
        override suspend fun importAudio(name: String, duration: Int, fileUri: String) = 0L
    }

    @Test
    fun alarmsShowWithTheDefaultReminderAndPersonalAudiosOnlyWhenAsked() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "alarm_setting_preferences")
        store.updateData {
            it.copy(adhanSetting = it.adhanSetting.copy(
                alarms = mapOf(AdhanType.Fajr to DataStoreAdhanAlarmStatus(true, 20)),
                perAlarmConfigs = mapOf(AdhanType.Fajr to DataStorePerAlarmConfig(6, 0.3f)),
            ))
        }
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        val viewModel = AlarmViewModel(NoAnalytics, repository, audios)
        val collecting = launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }

        // No reminder audio was chosen: the default of its type is stored and shown.
        var state = waitFor { viewModel.uiState.value.takeIf { it.adhanReminder.isNotEmpty() } }
        assertEquals("Bell", state.adhanReminder)
        assertEquals(mapOf(AdhanType.Fajr to AdhanAlarmStatus(true, 20)), state.adhanAlarms)
        assertEquals(emptyMap<AdhanType, PerAlarmConfig>(), state.perAlarmConfigs)
        assertEquals(5, repository.flag.first().adhanReminderId)

        // Personal settings shown: each alarm's own audio and volume.
        viewModel.isPausedState.value = true
        state = waitFor { viewModel.uiState.value.takeIf { it.isPersonalizeEnabled } }
        assertEquals(mapOf(AdhanType.Fajr to PerAlarmConfig(6, "Chime", 0.3f)), state.perAlarmConfigs)
        collecting.cancel()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
