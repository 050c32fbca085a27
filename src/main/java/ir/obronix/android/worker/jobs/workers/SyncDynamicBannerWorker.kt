package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.RemoteConfigRepository

/**
 * Fetches the dynamic banner from the remote config repository once per run, off the main thread
 * via the injected dispatcher.
 */
class SyncDynamicBannerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        remoteConfigRepository.syncDynamicBanner()
        // Success means syncDynamicBanner returned normally; an exception fails the run instead.
        Result.success()
    }
}
