/*
 * Runs OldPreferenceMigrations.migrate with the application context on the injected IO dispatcher
 * and reports success once it returns. An exception from migrate leaves doWork, and WorkManager
 * then treats the run as failed.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import migrations.OldPreferenceMigrations

class MigrateOldPreferencesWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val oldPreferenceMigrations: OldPreferenceMigrations,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            oldPreferenceMigrations.migrate(appContext)
            Result.success()
        }
    }
}
