package scheduling

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

/**
 * Enqueues [request] as the only periodic work named [uniqueWorkName]; work already enqueued under
 * that name is updated in place, so its period is not restarted.
 */
fun WorkManager.enqueuePeriodicWork(uniqueWorkName: String, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.UPDATE, request)
