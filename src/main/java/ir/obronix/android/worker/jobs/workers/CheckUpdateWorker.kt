/*
 * Runs VersionRepository.checkForUpdate on the injected IO dispatcher and reports success once it
 * returns. Any value the check returns is ignored, and an exception from it makes WorkManager
 * treat the run as failed.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.VersionRepository

class CheckUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val versionRepository: VersionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            versionRepository.checkForUpdate()
            Result.success()
        }
    }
}
