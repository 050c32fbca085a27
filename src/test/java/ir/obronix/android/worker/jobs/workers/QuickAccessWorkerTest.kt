/*
 * Runs QuickAccessWorker twice against the API server, the second time with the server stopped,
 * and reads the synced data from the settings DataStore after each run. A second test points the
 * API URL at a closed port and expects the run to be retried. Both tests reset the last update
 * time to 0 first, since a recent time would skip the fetch.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import ir.obronix.android.GraphApp
import ir.obronix.android.core.datastore.model.DataStoreQuickAccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quick-access sync, run as the program runs it (DelegatingWorker on the graph), stores the server's list with its sync time, and skips a fetch within a day of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class QuickAccessWorkerTest {
    /**
     * A getter, so each use reaches the graph of the current test's application.
     */
    private val settings get() = (RuntimeEnvironment.getApplication() as GraphApp).graph.provideDataStoreRepository()

    @Test
    fun quickAccessIsStoredAndNotFetchedAgainWithinADay() {
        val server = startApiServer()
        try {
            // The settings store outlives a test's application, so an earlier sync's time is forgotten first.
            runBlocking { settings.dataStore.updateData { it.copy(syncedData = it.syncedData.copy(quickAccessLastUpdateInMillis = 0)) } }
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(QuickAccessWorker::class).state)
            // The image URL is built from the server's own files URL, so it matches whatever port
            // the server took.
            val expected = listOf(DataStoreQuickAccess(1131, "Ziyarat Ashura", server.filesUrl + "static/images/quick-access.png", "Read on Ashura"))
            val synced = runBlocking { settings.settings.first() }.syncedData
            assertEquals(expected, synced.quickAccess)

            server.stop()
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(QuickAccessWorker::class).state)
            // With the server gone a fetch would fail the run; within 24 hours none is made.
            assertEquals(synced.quickAccessLastUpdateInMillis, runBlocking { settings.settings.first() }.syncedData.quickAccessLastUpdateInMillis)
        } finally {
            stopApiServer(server)
        }
    }

    /** A refresh that fails (no server) is tried again later, not recorded as failed. */
    @Test
    fun aFailedRefreshIsRetried() {
        // Port 0 takes a free port that is closed again at once, so connections to it are refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        val given = System.getProperty("obronix.api.baseUrl")
        System.setProperty("obronix.api.baseUrl", "http://127.0.0.1:$closedPort/api/")
        try {
            runBlocking { settings.dataStore.updateData { it.copy(syncedData = it.syncedData.copy(quickAccessLastUpdateInMillis = 0)) } }
            // ENQUEUED with one attempt counted is accepted as an end, since a retried run returns
            // to the queue instead of finishing.
            val info = runDelegated(QuickAccessWorker::class) { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 || it.state.isFinished }
            assertEquals(WorkInfo.State.ENQUEUED to 1, info.state to info.runAttemptCount)
        } finally {
            // Clears the property when none was set before, and otherwise restores the earlier
            // value.
            if (given == null) System.clearProperty("obronix.api.baseUrl") else System.setProperty("obronix.api.baseUrl", given)
        }
    }
}
