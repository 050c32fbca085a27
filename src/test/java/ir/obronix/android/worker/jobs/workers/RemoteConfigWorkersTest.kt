package ir.obronix.android.worker.jobs.workers

import app.datastore.serializers.RemoteConfigSerializer
import androidx.work.WorkInfo
import app.adhan.RemoteConfigRepository
import app.adhan.SettingRepository
import app.content.AdhanSetting
import app.content.District
import app.content.QuranAudioType
import app.content.ReciteSettings
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig
import kotlinx.coroutines.flow.emptyFlow
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event registration sync: the remote config and banner syncs run through the graph in DelegatingWorkerTest. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigWorkersTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()

    @After
    fun stop() = stopApiServer(server)

    private val store by lazy { programStore<DataStoreRemoteConfig>(folder.root, "remote_config_preferences.json", RemoteConfigSerializer.INSTANCE) }

    /** A registered user's id is sent to the event once: the second run finds the status synced. */
    @Test
    fun eventRegistrationIsSentOnce() {
        runBlocking { store.updateData { it.copy(event = DataStoreEventRemoteConfig(isUserRegistered = true)) } }
        val repository = RemoteConfigRepository(apiService(settingsStore(folder.root)), store)
        var uuidReads = 0
        val settings = object : SettingRepository {
            override val reciterSetting = emptyFlow<ReciteSettings?>()
            override val audioSetting = emptyFlow<QuranAudioType?>()
            override val flag = emptyFlow<AdhanSetting>()
            override val coordinate = emptyFlow<District>()
            override val dateNotificationVisibility = emptyFlow<Boolean>()
            override val dateNotificationInterval = emptyFlow<Long>()
            override suspend fun setReminderTime(timestamp: Long) {}
            override suspend fun getOrCreateUuid() = "user-7".also { uuidReads++ }
            override val locationSettingFlow = emptyFlow<app.content.LocationSetting>()
            override suspend fun updateLocation(lat: Double, lng: Double) {}
        }

        repeat(2) {
            val info = runThroughWorkManager(SyncEventRegistrationWorker::class.java) { c, p -> SyncEventRegistrationWorker(c, p, repository, settings, Dispatchers.IO) }
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        }

        assertEquals(setOf("user-7"), server.subscribers)
        assertEquals(1, uuidReads)
        assertEquals(true, runBlocking { store.data.first() }.event.isRegisterStatusSynced)
    }
}
