/*
 * Runs SyncRemoteConfigJob on the injected dispatcher. The job is given this worker, whose
 * internal field holds the remote config repository.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.RemoteConfigRepository
import app.download.SyncRemoteConfigJob

class SyncRemoteConfigWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    /**
     * The job's Result goes straight back to WorkManager, so the attempt count that limits retries
     * is checked only inside the job.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {

        // A failed sync is retried while under ten attempts (SyncRemoteConfigJob).
        SyncRemoteConfigJob(this@SyncRemoteConfigWorker).run()
    }
}
