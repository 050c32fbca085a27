/*
 * Schedules a widget redraw through WorkManager. The generic worker's input names the adhan-time
 * widget worker, and the unique name keeps at most one such request pending.
 */
package h8

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData
import androidx.work.WorkManager
import ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker

/**
 * Redraws the adhan-time widgets through their worker (routed by DelegatingWorker), as the unique work "AdhanTimeWidgetWorker"
 * (the name the provider cancels when the last widget goes).
 */
object AdhanWidgetUpdater {
    /** [replace] restarts a pending redraw; otherwise a pending one is kept. */
    fun update(context: Context, replace: Boolean) {
        // Enqueueing returns at once; the worker runs later, when WorkManager starts it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "AdhanTimeWidgetWorker",
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(AdhanTimeWidgetWorker::class.delegatedData()).build()
        )
    }
}
