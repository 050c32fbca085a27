package islamic

import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker
import ir.obronix.android.worker.jobs.workers.delegatedData
import java.util.concurrent.TimeUnit

/** The periodic Islamic-calendar sync, run through DelegatingWorker. */
object IslamicCalendarWork {
    /** Once a day, tagged with the unique name WorkerInitializer enqueues it under. */
    fun create(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<DelegatingWorker>(1, TimeUnit.DAYS)
            .addTag("syncIslamicCalendarPeriodicWorker")
            .setInputData(SyncIslamicCalendarWorker::class.delegatedData())
            .build()
}
