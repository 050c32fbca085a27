/*
 * Runs the update check through runDelegated against the API server that startApiServer starts,
 * then reads the version DataStore once. The server is started before the run so the worker's base
 * URL points at it. The finally block puts the URL properties back even when an assertion fails.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import app.adhan3.versionDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The update check, run as the program runs it (DelegatingWorker on the graph), stores the versions released after this build, and the changelog of them as not shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class CheckUpdateWorkerTest {
    @Test
    fun newerVersionsAreStored() {
        val server = startApiServer()
        try {
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(CheckUpdateWorker::class).state)

            val stored = runBlocking { RuntimeEnvironment.getApplication().versionDataStore.data.first() } as VersionPreferences
            assertEquals(listOf("3.2.0"), stored.awaitingUpdates.map { it.name })
            // Both flags are compared as one list, so a failure reports both values.
            assertEquals(listOf(false, false), listOf(stored.isChangelogShown, stored.hasForceUpdate))
        } finally {
            stopApiServer(server)
        }
    }
}
