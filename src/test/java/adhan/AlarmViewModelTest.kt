package adhan

import androidx.room.Room
import app.adhan.AdhanAudioRepository
import dao.UserContentDao
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.worker.jobs.workers.apiService
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.data.testSettingsStore
import app.content.AdhanAlarmStatus
import app.content.AdhanType
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import kotlinx.coroutines.Dispatchers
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
    @Test
    fun alarmsShowWithTheDefaultReminderAndTheStoredPersonalAudios() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "alarm_setting_preferences")
        store.updateData {
            it.copy(adhanSetting = it.adhanSetting.copy(
                alarms = mapOf(AdhanType.Fajr to DataStoreAdhanAlarmStatus(true, 20)),
                perAlarmConfigs = mapOf(AdhanType.Fajr to DataStorePerAlarmConfig(6, 0.3f)),
            ))
        }
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        // Two reminder audios: 5, shipped in the assets and so the default of its type, and 6.
        val app = RuntimeEnvironment.getApplication()
        val content = Room.inMemoryDatabaseBuilder(app, ObronixDatabase::class.java).build()
        content.openHelper.writableDatabase.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (5, 'Bell', 'asset:///r/5.mp3', 30, 1, 'AdhanReminderAlarm'), (6, 'Chime', 'r/6.mp3', 40, 2, 'AdhanReminderAlarm')")
        val audios = AdhanAudioRepository(content.getAdhanLogDao(), UserContentDao(Room.inMemoryDatabaseBuilder(app, ObronixUserDatabase::class.java).build()), apiService(store), DataStoreHolder(store))
        val viewModel = AlarmViewModel(NoAnalytics, repository, audios)
        val collecting = launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }

        // No reminder audio was chosen: the default of its type is stored and shown.
        var state = waitFor { viewModel.uiState.value.takeIf { it.adhanReminder.isNotEmpty() } }
        assertEquals("Bell", state.adhanReminder)
        assertEquals(mapOf(AdhanType.Fajr to AdhanAlarmStatus(true, 20)), state.adhanAlarms)
        assertEquals(5, repository.flag.first().adhanReminderId)
        // Fajr's alarm is on: the permissions' banner may show (its collector, AppActionCoroutine kind 19).
        assertEquals(true, waitFor { viewModel.uiState.value.hasReminder.takeIf { it } })

        // Personal settings shown at start, as Fajr has its own: each alarm's own audio and volume.
        state = waitFor { viewModel.uiState.value.takeIf { it.isPersonalizeEnabled } }
        assertEquals(mapOf(AdhanType.Fajr to PerAlarmConfig(6, "Chime", 0.3f)), state.perAlarmConfigs)
        collecting.cancel()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(2000) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
