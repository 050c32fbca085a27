package ir.obronix.android.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.adhan5.ScheduleRepository

/** Posts the reading plans' reminders that came due since its last run (TelralorReminderScheduler). */
class TelralorReminderSchedulerWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val scheduleRepository: ScheduleRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        scheduleRepository.load()
        return Result.success()
    }
}
