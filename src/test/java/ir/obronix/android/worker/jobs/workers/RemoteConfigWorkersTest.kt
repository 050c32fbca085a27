/*
 * Marks the user as registered in the remote config DataStore, runs SyncEventRegistrationWorker
 * against the API server, and compares the ids the server collected with the UUID from the
 * settings repository. Emptying the server's subscriber set between the two runs means any id seen
 * afterwards could only come from the second run.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The event registration sync, run as the program runs it (DelegatingWorker on the graph): the remote config and banner syncs run in DelegatingWorkerTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class RemoteConfigWorkersTest {
    /** A registered user's id is sent to the event once: the second run finds the status synced and sends nothing. */
    @Test
    fun eventRegistrationIsSentOnce() {
        val server = startApiServer()
        try {
            val app = RuntimeEnvironment.getApplication() as GraphApp
            // The cast gives updateData the concrete config type, so copy can be called on it.
            @Suppress("UNCHECKED_CAST")
            val store = app.remoteConfigDataStore as androidx.datastore.core.DataStore<DataStoreRemoteConfig>
            // The event config is replaced by a fresh one with only isUserRegistered set, so its
            // other fields start from their defaults.
            runBlocking { store.updateData { it.copy(event = DataStoreEventRemoteConfig(isUserRegistered = true)) } }

            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncEventRegistrationWorker::class).state)
            // getOrCreateUuid returns the existing id here, so it is the one the worker sent.
            val uuid = runBlocking { app.graph.settingRepository().getOrCreateUuid() }
            assertEquals(setOf(uuid), server.subscribers)
            assertEquals(true, runBlocking { store.data.first() }.event.isRegisterStatusSynced)

            server.subscribers.clear()
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncEventRegistrationWorker::class).state)
            assertEquals(emptySet<String>(), server.subscribers)
        } finally {
            stopApiServer(server)
        }
    }
}
