package ir.obronix.android.core.network

import apiserver.ApiServer
import ir.obronix.android.core.network.model.NetworkSubscribeRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The API declarations and models against the API server's stand-in, built as ApiService builds them. */
class ObronixApiTest {
    private val server = ApiServer().start()
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ObronixApi::class.java)

    @After
    fun stop() = server.stop()

    /** A client at calendar version 1 gets the later months, with one added then removed counted as removed. */
    @Test
    fun islamicCalendarSyncSinceAVersion() = runBlocking {
        val changes = api.getIslamicCalendar(1).data
        assertEquals(3, changes.version)
        assertEquals(listOf("2460763", "2460733", "2460793"), changes.insert)
        assertEquals(listOf("2460734"), changes.delete)
    }

    /** Only versions above the build code come back; the translator's date decodes to epoch seconds. */
    @Test
    fun versionsTranslatorsAndSubscription() = runBlocking {
        assertEquals(listOf("3.2.0"), api.getAppVersions(3010500, "android").data.map { it.name })
        assertEquals(1704067200L, api.getBookTranslators(2).data.single().updatedAt)
        api.subscribeToEvent(NetworkSubscribeRequest("u-1"))
        assertEquals(1, api.getSubscribeCount().data.subscribersCount)
    }
}
