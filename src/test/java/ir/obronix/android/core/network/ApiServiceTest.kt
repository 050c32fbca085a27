package ir.obronix.android.core.network

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import app.content.AdhanLog
import app.content.AdhanType
import app.data.DataStoreHolder
import app.session.SessionState
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/** ApiService against the API server's stand-in, which the obronix.api.baseUrl setting points at. */
class ApiServiceTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()
    private val json = Json { ignoreUnknownKeys = true }
    private val service: ApiService

    init {
        val settings = DataStoreFactory.create(serializer = object : Serializer<SettingPreferences> {
            override val defaultValue = SettingPreferences()
            override suspend fun readFrom(input: InputStream) = json.decodeFromString<SettingPreferences>(input.readBytes().decodeToString())
            override suspend fun writeTo(t: SettingPreferences, output: OutputStream) = output.write(json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
        }, produceFile = { File(folder.root, "settings.json") })
        service = ApiService(json, SessionState(DataStoreHolder(settings)))
    }

    @After
    fun stop() {
        stopApiServer(server)
    }

    /** A client at calendar version 1 gets the later months; one added then removed counts as removed. */
    @Test
    fun calendarVersionsAndTranslators() = runBlocking {
        val changes = service.fetchAdhanTimes(1)
        assertEquals(3, changes.version)
        assertEquals(listOf("2460763", "2460733", "2460793"), changes.insert)
        assertEquals(listOf("2460734"), changes.delete)
        assertEquals(listOf("3.2.0"), service.fetchByTimestamp(3010500).map { it.name })
        // The translator's UTC date decodes to epoch seconds.
        assertEquals(1704067200L, service.fetchAdhanByCity(2).single().updatedAt)
    }

    /** Adhan logs go out with the device's fields, and a log not yet played has no happened_at. */
    @Test
    fun sendsAdhanLogs() = runBlocking {
        service.sendAdhanLogs("u-1", 35, "brand", 3010500, "model", listOf("POST_NOTIFICATIONS"),
            listOf(AdhanLog(date = 1, adhanType = AdhanType.Fajr, expectedTime = 0, playedTime = null, isSynced = false)))
        val body = server.adhanLogs.single().jsonObject
        assertEquals("u-1", body.getValue("user_id").jsonPrimitive.content)
        assertEquals("brand", body.getValue("manufacturer").jsonPrimitive.content)
        val log = body.getValue("logs").jsonArray.single().jsonObject
        assertEquals("Fajr", log.getValue("type").jsonPrimitive.content)
        assertEquals(JsonNull, log.getValue("happened_at"))
    }
}
