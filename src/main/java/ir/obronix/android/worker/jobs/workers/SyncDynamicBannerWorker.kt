/*
 * Runs SyncDynamicBannerJob on the injected dispatcher. The job is given this worker, whose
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
import app.download.SyncDynamicBannerJob

class SyncDynamicBannerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    /**
     * Whatever Result the job returns is passed straight to WorkManager, which then decides
     * whether the work is scheduled again.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {

        // A failed sync is retried once (SyncDynamicBannerJob).
        SyncDynamicBannerJob(this@SyncDynamicBannerWorker).run()
    }
}
