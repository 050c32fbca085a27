/*
 * Drives DelegatingWorker for three cases: two syncs that write the remote config DataStore, one
 * sync whose API URL points at a closed port, and a request naming a worker that has no factory.
 * The first test starts no server of its own and builds its expected URLs from the file base URL
 * property, so that property must already be set when it runs.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** DelegatingWorker finds the worker named in its input among the graph's worker factories and runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class DelegatingWorkerTest {
    /** The remote config and dynamic banner syncs store what the API server serves in the remote config DataStore. */
    @Test
    fun remoteConfigAndBannersAreStoredThroughTheGraph() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        // Each sync is its own delegated request and must succeed before the next runs. The stored
        // config is read once, after both.
        for (worker in listOf(SyncRemoteConfigWorker::class, SyncDynamicBannerWorker::class)) {
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(worker).state)
        }

        val stored = runBlocking { app.remoteConfigDataStore.data.first() } as DataStoreRemoteConfig
        val files = System.getProperty("obronix.files.baseUrl")
        // The expected URLs are built from the property, so the check holds whatever port the
        // server uses.
        assertEquals(true to files + "static/event.html", stored.event.isActive to stored.event.url)
        assertEquals(listOf(true, false), listOf(stored.adhanLogsEnabled, stored.notificationLogsEnabled))
        assertEquals(files + "static/invite.html", stored.invitationUrl)
        assertEquals(1740787200000L, stored.ramadanConfig.ramadanStartMillis)
        // The links are the app's own (its pages under /v/), the images at the file server.
        assertEquals(listOf("welcome" to "app://mainsite.example/v/calendar"), stored.messages.map { it.title to it.destination })
        assertEquals(listOf(DataStoreDynamicBanner("app://mainsite.example/v/qibla", files + "static/images/banner.png")), stored.dynamicBanners)
    }

    /** A sync that can't reach the API is tried again later (SyncRemoteConfigJob: under ten attempts). */
    @Test
    fun anUnreachableRemoteConfigSyncIsRetried() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        val given = System.getProperty("obronix.api.baseUrl")
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening, so connections there are refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("obronix.api.baseUrl", "http://127.0.0.1:$closedPort/api/")
        try {
            // ENQUEUED after one attempt also ends the wait, because a retried run goes back to
            // the queue instead of finishing, and waiting for a finished state alone could run
            // into the 30-second deadline.
            val info = runDelegated(SyncRemoteConfigWorker::class) { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 }
            // A count of 1 shows that exactly one attempt ran before the retry was queued.
            assertEquals(WorkInfo.State.ENQUEUED to 1, info.state to info.runAttemptCount)
        } finally {
            System.setProperty("obronix.api.baseUrl", given)
        }
    }
    /** A request naming a worker that the graph has no factory for (here DelegatingWorker itself) fails, and is not retried. */
    @Test
    fun anUnknownWorkerFails() {
        assertEquals(WorkInfo.State.FAILED, runDelegated(DelegatingWorker::class).state)
    }
}
