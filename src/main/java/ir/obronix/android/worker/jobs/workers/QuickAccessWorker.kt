/*
 * Runs the quick-access refresh as a background WorkManager job, on the injected dispatcher rather
 * than the worker's default one.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.QuickAccessRepository
import app.download.runQuickAccessRefresh

class QuickAccessWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val quickAccessRepository: QuickAccessRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    /**
     * The last expression of the block, the Result from runQuickAccessRefresh, is what WorkManager
     * receives, so success, retry or failure is decided there.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {

        // A failed refresh is retried until the fifth attempt (runQuickAccessRefresh).
        runQuickAccessRefresh()
    }
}
