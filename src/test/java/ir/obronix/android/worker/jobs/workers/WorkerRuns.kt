/*
 * Installs a test WorkManager and polls WorkInfo while idling the main looper, either for one
 * delegated request or for unique work that the program enqueued. Points the API and file base URL
 * properties at a started ApiServer and back again. The earlier URLs are kept on two stacks, so
 * each start needs one matching stop, in reverse order. The remaining helpers build DataStores and
 * an ApiService on the program's serializers and testJson.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import apiserver.ApiServer
import app.data.DataStoreHolder
import app.datastore.serializers.SettingPreferencesSerializer
import datastore.DataStoreSerializer
import app.session.SessionState
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.core.network.ApiService
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the worker of [type] as the program runs its jobs: DelegatingWorker finds it among the
 * graph's worker factories, on a WorkManager made for the test; waits until it ends (or until [until] holds).
 */
fun runDelegated(type: kotlin.reflect.KClass<out androidx.work.CoroutineWorker>, until: (WorkInfo) -> Boolean = { it.state.isFinished }): WorkInfo =
    runOnTestWorkManager(Configuration.Builder().build(), OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(type.delegatedData()).build(), until)

/** WorkManager, as the program gets it, runs work at once from here on: a WorkManager made for the test (its own database, the test scheduler). */
fun runWorkAtOnce(config: Configuration = Configuration.Builder().build()) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // setDelegate makes later WorkManager.getInstance calls, including the program's own, return
    // this instance.
    WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
}

/** Waits until the unique work [name], which the program enqueued, has ended; its last state. */
fun awaitUniqueWork(name: String): WorkInfo {
    val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
    // The wait is bounded at thirty seconds, after which check throws with the last WorkInfo seen.
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        // Idling the main looper on each pass lets work posted to it move on.
        shadowOf(Looper.getMainLooper()).idle()
        // Unique work not yet visible gives null, and the loop polls again.
        val info = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()
        if (info != null && info.state.isFinished) return info
        check(System.currentTimeMillis() < deadline) { "the work $name did not end: $info" }
        Thread.sleep(20)
    }
}

/**
 * Installs the test WorkManager for config, enqueues request on it and polls its WorkInfo by id
 * every 20 ms until the until predicate holds, failing after 30 seconds.
 */
private fun runOnTestWorkManager(config: Configuration, request: OneTimeWorkRequest, until: (WorkInfo) -> Boolean): WorkInfo {
    runWorkAtOnce(config)
    val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
    // The request is enqueued only after runWorkAtOnce, so it reaches the test instance.
    workManager.enqueue(request)
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val info = workManager.getWorkInfoById(request.id).get()
        if (info != null && until(info)) return info
        check(System.currentTimeMillis() < deadline) { "the worker did not end: $info" }
        Thread.sleep(20)
    }
}

/**
 * These stacks hold the URLs seen before each startApiServer. An unset property is pushed as an
 * empty string because ArrayDeque rejects null.
 */
private val givenBaseUrls = java.util.ArrayDeque<String?>()
private val givenFilesUrls = java.util.ArrayDeque<String?>()

/** The API server's stand-in, started, with obronix.api.baseUrl and obronix.files.baseUrl pointing at it until [stopApiServer]. */
fun startApiServer(): ApiServer {
    givenBaseUrls.push(System.getProperty("obronix.api.baseUrl") ?: "")
    givenFilesUrls.push(System.getProperty("obronix.files.baseUrl") ?: "")
    // The properties are set only after start returns, so they carry the server's own URLs.
    return ApiServer().start().also {
        System.setProperty("obronix.api.baseUrl", it.baseUrl)
        System.setProperty("obronix.files.baseUrl", it.filesUrl)
    }
}

/** Stops [server] and points obronix.api.baseUrl back where it was, so later tests on the graph reach their own server. */
fun stopApiServer(server: ApiServer) {
    server.stop()
    val given = givenBaseUrls.poll()
    // An empty saved value means the property was unset before, so it is cleared rather than set
    // to an empty string.
    if (given.isNullOrEmpty()) System.clearProperty("obronix.api.baseUrl") else System.setProperty("obronix.api.baseUrl", given)
    val files = givenFilesUrls.poll()
    if (files.isNullOrEmpty()) System.clearProperty("obronix.files.baseUrl") else System.setProperty("obronix.files.baseUrl", files)
}

/**
 * ignoreUnknownKeys lets the decoded JSON carry fields that the models do not declare.
 */
val testJson = Json { ignoreUnknownKeys = true }

/** A DataStore in the file [name] of [dir], on one of the program's serializers (app.datastore.serializers). */
@Suppress("UNCHECKED_CAST")
fun <T> programStore(dir: File, name: String, serializer: DataStoreSerializer): DataStore<T> =
    DataStoreFactory.create(serializer as Serializer<T>, produceFile = { File(dir, name) })

/** A settings DataStore in [dir]. */
fun settingsStore(dir: File): DataStore<SettingPreferences> = programStore(dir, "settings_preferences.json", SettingPreferencesSerializer.INSTANCE)

/** The program's ApiService, as the graph builds it, on [settings]. */
fun apiService(settings: DataStore<SettingPreferences>) = ApiService(testJson, SessionState(DataStoreHolder(settings)))
