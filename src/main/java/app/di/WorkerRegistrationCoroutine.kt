/*
 * Enqueues two one-time DelegatingWorker jobs on the view model's WorkManager, each naming through
 * its input data the worker class to delegate to, and returns the second enqueue's Operation.
 */
package app.di

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.workDataOf
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker
import ir.obronix.android.worker.jobs.workers.DelegatingWorker

internal fun registerWorkers(container: AppViewModel): Operation {
    val wm = container.workManager

    // KEEP leaves an already queued or running job of this unique name in place, so repeated calls
    // add no duplicates; this Operation is discarded.
    OneTimeWorkRequestBuilder<DelegatingWorker>()
        .setInputData(workDataOf("RouterWorkerDelegateClassName" to AdhanAlarmSchedulerWorker::class.qualifiedName))
        .build()
        .also { wm.enqueueUniqueWork("AdhanAlarmWorker", ExistingWorkPolicy.KEEP, it) }

    return OneTimeWorkRequestBuilder<DelegatingWorker>()
        .setInputData(workDataOf("RouterWorkerDelegateClassName" to AdhanTimeWidgetWorker::class.qualifiedName))
        .build()
        .let { wm.enqueueUniqueWork("AdhanTimeWidgetWorker", ExistingWorkPolicy.KEEP, it) }
}
