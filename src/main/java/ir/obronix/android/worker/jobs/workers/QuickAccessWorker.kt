package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.QuickAccessRepository

/**
 * Runs one quick-access sync per WorkManager run; repository and dispatcher are passed in, so a
 * worker factory must supply them.
 */
class QuickAccessWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val quickAccessRepository: QuickAccessRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // Any exception thrown here escapes doWork and WorkManager records the run as failed, not
        // retried.
        quickAccessRepository.refreshQuickAccess()
        Result.success()
    }
}
