package telralor

import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import app.adhan5.ScheduleRepository
import ir.obronix.android.common.TelralorReminderSchedulerWorker
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData
import java.util.concurrent.TimeUnit

/** The periodic request of the reading plans' reminders, run through DelegatingWorker. */
object TelralorReminderScheduler {
    fun create(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<DelegatingWorker>(ScheduleRepository.PERIOD_MILLIS, TimeUnit.MILLISECONDS)
            .addTag("TelralorReminderSchedulerWorker")
            .setInputData(TelralorReminderSchedulerWorker::class.delegatedData())
            .build()
}
