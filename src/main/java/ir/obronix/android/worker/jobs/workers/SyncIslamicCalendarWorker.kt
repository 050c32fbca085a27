/*
 * Calls the calendar repository's sync directly on the injected dispatcher, without a separate job
 * class.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.IslamicCalendarRepository

class SyncIslamicCalendarWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: IslamicCalendarRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        repository.syncCalendar()
        // Success is reported once syncCalendar returns. If it throws, the exception leaves
        // doWork, and no retry is requested here.
        Result.success()
    }
}
