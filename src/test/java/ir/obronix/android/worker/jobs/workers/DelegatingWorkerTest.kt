package ir.obronix.android.worker.jobs.workers

import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** DelegatingWorker finds the worker named in its input among the graph's worker factories and runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class DelegatingWorkerTest {
    /** The remote config and dynamic banner syncs store what the API server serves in the remote config DataStore. */
    @Test
    fun remoteConfigAndBannersAreStoredThroughTheGraph() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val workManager = WorkManager.getInstance(app)
        for (worker in listOf(SyncRemoteConfigWorker::class, SyncDynamicBannerWorker::class)) {
            val request = OneTimeWorkRequestBuilder<DelegatingWorker>()
                .setInputData(workDataOf("RouterWorkerDelegateClassName" to worker.qualifiedName))
                .build()
            workManager.enqueue(request)
            val deadline = System.currentTimeMillis() + 30_000
            var info: WorkInfo?
            do {
                check(System.currentTimeMillis() < deadline) { "the worker did not end" }
                shadowOf(Looper.getMainLooper()).idle()
                info = workManager.getWorkInfoById(request.id).get()
            } while (info?.state?.isFinished != true)
            assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        }

        val stored = runBlocking { app.remoteConfigDataStore.data.first() } as DataStoreRemoteConfig
        assertEquals(true to "http://127.0.0.1/event", stored.event.isActive to stored.event.url)
        assertEquals(listOf(true, false), listOf(stored.adhanLogsEnabled, stored.notificationLogsEnabled))
        assertEquals("http://127.0.0.1/invite", stored.invitationUrl)
        assertEquals(1740787200000L, stored.ramadanConfig.ramadanStartMillis)
        assertEquals(listOf("welcome" to "obronix://calendar"), stored.messages.map { it.title to it.destination })
        assertEquals(listOf(DataStoreDynamicBanner("obronix://quran", "http://127.0.0.1/banner-quran.png")), stored.dynamicBanners)
    }

    /** A sync that can't reach the API is tried again later (SyncRemoteConfigJob: under ten attempts). */
    @Test
    fun anUnreachableRemoteConfigSyncIsRetried() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        val given = System.getProperty("obronix.api.baseUrl")
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("obronix.api.baseUrl", "http://127.0.0.1:$closedPort/api/")
        try {
            val config = Configuration.Builder().build()
            WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
            val workManager = WorkManager.getInstance(app)
            val request = OneTimeWorkRequestBuilder<DelegatingWorker>()
                .setInputData(workDataOf("RouterWorkerDelegateClassName" to SyncRemoteConfigWorker::class.qualifiedName)).build()
            workManager.enqueue(request)
            val deadline = System.currentTimeMillis() + 30_000
            var info: WorkInfo?
            do {
                check(System.currentTimeMillis() < deadline) { "the worker did not run" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                info = workManager.getWorkInfoById(request.id).get()
            } while (!info!!.state.isFinished && !(info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0))
            assertEquals(WorkInfo.State.ENQUEUED to 1, info.state to info.runAttemptCount)
        } finally {
            System.setProperty("obronix.api.baseUrl", given)
        }
    }
}
