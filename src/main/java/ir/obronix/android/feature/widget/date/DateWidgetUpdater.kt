/*
 * Enqueues a one-time redraw of the date widgets as unique work, so at most one such redraw is
 * pending at a time.
 */
package ir.obronix.android.feature.widget.date

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData

/**
 * Redraws the date widgets through their worker (routed by DelegatingWorker), as the unique work
 * "DatePrayerWidgetWorker" (the name the provider cancels when the last widget goes).
 */
object DateWidgetUpdater {
    /** [replace] restarts a pending redraw; otherwise a pending one is kept. */
    fun update(context: Context, replace: Boolean) {
        // REPLACE cancels a pending redraw and enqueues this one. KEEP drops this request while an
        // earlier one is still pending or running, and enqueues it only once that one has
        // finished.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DatePrayerWidgetWorker",
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(DateWidgetWorker::class.delegatedData()).build()
        )
    }
}
