package ir.obronix.android.worker.jobs.workers

import android.app.Application
import app.datastore.serializers.RemoteConfigSerializer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.adhan.AdhanLogRepositoryImpl
import app.adhan.RemoteConfigRepository
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanLog
import app.content.AdhanType
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The adhan log report sends the logs of past days with the user's id and drops them; today's stay. */
/** The worker is built here, so a plain Application starts: the program's start would send its own report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdhansLogWorkerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixUserDatabase::class.java).build()

    @After
    fun stop() {
        db.close()
        stopApiServer(server)
    }

    @Test
    fun pastDaysLogsAreSentOnceWithTheUserId() {
        val settings = settingsStore(folder.root)
        val api = apiService(settings)
        val logs = AdhanLogRepositoryImpl(db.getAlarmDao(), api)
        val settingRepository = SettingsRepositoryImpl(DataStoreHolder(settings), AdhanTimeProvider(6))
        val now = System.currentTimeMillis()
        val yesterday = now - 86_400_000L
        runBlocking {
            logs.insertLogs(listOf(AdhanLog(yesterday, AdhanType.values()[0], yesterday, null, false), AdhanLog(now, AdhanType.values()[0], now, null, false)))
            logs.updatePlayedTime(AdhanType.values()[0], yesterday + 1000, yesterday)
        }

        repeat(2) {
            val info = runThroughWorkManager(AdhansLogWorker::class.java) { c, p ->
                AdhansLogWorker(c, p, logs, settingRepository, RemoteConfigRepository(api, programStore<DataStoreRemoteConfig>(folder.root, "remote_config_preferences.json", RemoteConfigSerializer.INSTANCE)), Dispatchers.IO)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        }

        val uuid = runBlocking { settingRepository.getOrCreateUuid() }
        assertEquals(listOf(uuid, uuid), server.adhanLogs.map { it.jsonObject.getValue("user_id").jsonPrimitive.content })
        // The first report carries yesterday's log, played; the second finds nothing left to send.
        assertEquals(listOf(1, 0), server.adhanLogs.map { it.jsonObject.getValue("logs").jsonArray.size })
        assertEquals(false, server.adhanLogs[0].jsonObject.getValue("logs").jsonArray[0].jsonObject["happened_at"]?.jsonPrimitive?.content.isNullOrEmpty())
        assertEquals(1, runBlocking { db.getAlarmDao().getUnsyncedLogsBefore(now + 86_400_000L) }.size)
    }
}
