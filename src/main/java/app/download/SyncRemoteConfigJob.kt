/*
 * Syncs remote config inside a coroutineScope that returns success once the launched sync
 * completes. An exception leads to a retry or a failure, depending on runAttemptCount.
 */
package app.download

import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.work.ListenableWorker.Result

class SyncRemoteConfigJob(private val worker: SyncRemoteConfigWorker) {
    suspend fun run(): Result {
        return try {
            coroutineScope {
                launch {
                    worker.remoteConfigRepository.syncRemoteConfig()
                }
                Result.success()
            }
        } catch (e: Exception) {
            // Counts 0 to 9 retry, giving up to ten retries before the job is failed.
            if (worker.runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }

        }


    }
}
