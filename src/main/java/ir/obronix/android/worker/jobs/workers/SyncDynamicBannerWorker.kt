package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import app.download.SyncDynamicBannerJob
import kotlinx.coroutines.withContext
import app.adhan.RemoteConfigRepository

/**
 * Fetches the dynamic banner from the remote config repository once per run, off the main thread
 * via the injected dispatcher.
 */
class SyncDynamicBannerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val remoteConfigRepository: RemoteConfigRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // The job runs the sync: success once it returns, a retry when it throws (until its attempts run out).
        SyncDynamicBannerJob(this@SyncDynamicBannerWorker).run()
    }
}
