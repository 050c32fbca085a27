package ir.obronix.android.worker.jobs.workers

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.work.WorkInfo
import app.adhan.RemoteConfigRepository
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner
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
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/** The remote config and dynamic banner syncs store what the API server serves in the remote config DataStore. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigWorkersTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun remoteConfigAndBannersAreStored() {
        val store = DataStoreFactory.create(serializer = object : Serializer<DataStoreRemoteConfig> {
            override val defaultValue = DataStoreRemoteConfig()
            override suspend fun readFrom(input: InputStream) = testJson.decodeFromString<DataStoreRemoteConfig>(input.readBytes().decodeToString())
            override suspend fun writeTo(t: DataStoreRemoteConfig, output: OutputStream) = output.write(testJson.encodeToString(DataStoreRemoteConfig.serializer(), t).encodeToByteArray())
        }, produceFile = { File(folder.root, "remote_config.json") })
        val repository = RemoteConfigRepository(apiService(settingsStore(folder.root)), store)

        val config = runThroughWorkManager(SyncRemoteConfigWorker::class.java) { c, p -> SyncRemoteConfigWorker(c, p, repository, Dispatchers.IO) }
        val banners = runThroughWorkManager(SyncDynamicBannerWorker::class.java) { c, p -> SyncDynamicBannerWorker(c, p, repository, Dispatchers.IO) }

        assertEquals(WorkInfo.State.SUCCEEDED, config.state)
        assertEquals(WorkInfo.State.SUCCEEDED, banners.state)
        val stored = runBlocking { store.data.first() }
        assertEquals(true to "http://127.0.0.1/event", stored.event.isActive to stored.event.url)
        assertEquals(listOf(true, false), listOf(stored.adhanLogsEnabled, stored.notificationLogsEnabled))
        assertEquals("http://127.0.0.1/invite", stored.invitationUrl)
        assertEquals(1740787200000L, stored.ramadanConfig.ramadanStartMillis)
        assertEquals(listOf("welcome"), stored.messages)
        assertEquals(listOf(DataStoreDynamicBanner("obronix://quran", "http://127.0.0.1/banner-quran.png")), stored.dynamicBanners)
    }
}
