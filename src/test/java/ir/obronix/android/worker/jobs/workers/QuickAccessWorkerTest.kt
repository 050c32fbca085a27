package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import app.adhan.QuickAccessRepository
import app.data.DataStoreHolder
import ir.obronix.android.core.datastore.model.DataStoreQuickAccess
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

/** The quick-access sync stores the server's list with its sync time, and skips a fetch within a day of it. */
@RunWith(RobolectricTestRunner::class)
class QuickAccessWorkerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()

    @After
    fun stop() = stopApiServer(server)

    @Test
    fun quickAccessIsStoredAndNotFetchedAgainWithinADay() {
        val settings = settingsStore(folder.root)
        val repository = QuickAccessRepository(apiService(settings), DataStoreHolder(settings))

        val first = runThroughWorkManager(QuickAccessWorker::class.java) { c, p -> QuickAccessWorker(c, p, repository, Dispatchers.IO) }

        assertEquals(WorkInfo.State.SUCCEEDED, first.state)
        val expected = listOf(DataStoreQuickAccess(541, "Ziyarat Ashura", "http://127.0.0.1/ashura.png", "Read on Ashura"))
        assertEquals(expected, runBlocking { repository.quickAccess.first() })
        val syncedAt = runBlocking { settings.data.first() }.syncedData.quickAccessLastUpdateInMillis

        server.stop()
        val second = runThroughWorkManager(QuickAccessWorker::class.java) { c, p -> QuickAccessWorker(c, p, repository, Dispatchers.IO) }
        assertEquals(WorkInfo.State.SUCCEEDED, second.state)
        // With the server gone a fetch would fail the run; within 24 hours none is made.
        assertEquals(syncedAt, runBlocking { settings.data.first() }.syncedData.quickAccessLastUpdateInMillis)
    }

    /** A refresh that fails (no server) is tried again later, not recorded as failed. */
    @Test
    fun aFailedRefreshIsRetried() {
        val settings = settingsStore(folder.root)
        val repository = QuickAccessRepository(apiService(settings), DataStoreHolder(settings))
        server.stop()

        val info = runThroughWorkManager(QuickAccessWorker::class.java, { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 || it.state.isFinished }) { c, p -> QuickAccessWorker(c, p, repository, Dispatchers.IO) }

        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
    }
}
