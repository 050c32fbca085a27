/*
 * Enqueues a one-time redraw of the hadith widgets as unique work, so repeated calls never stack
 * up more than one pending redraw.
 */
package ir.obronix.android.feature.widget.hadith

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData

/**
 * Redraws the hadith widgets through their worker (routed by DelegatingWorker), as the unique work
 * "HadithPrayerWidgetWorker" (the name the provider cancels when the last widget goes).
 */
object HadithWidgetUpdater {
    /** [replace] restarts a pending redraw; otherwise a pending one is kept. */
    fun update(context: Context, replace: Boolean) {
        // With REPLACE, the pending redraw is cancelled in favour of this request. With KEEP, this
        // request is discarded while an unfinished one of the same name exists, and is enqueued
        // normally after it completes.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "HadithPrayerWidgetWorker",
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(HadithWidgetWorker::class.delegatedData()).build()
        )
    }
}
