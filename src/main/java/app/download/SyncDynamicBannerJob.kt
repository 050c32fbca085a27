/*
 * Runs the dynamic banner sync inside a coroutineScope, which returns success only after it
 * completes. A thrown exception triggers a retry on a short budget.
 */
package app.download

import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.work.ListenableWorker.Result

class SyncDynamicBannerJob(private val worker: SyncDynamicBannerWorker) {
    suspend fun run(): Result {
        return try {
            coroutineScope {
                launch {
                    worker.remoteConfigRepository.syncDynamicBanner()
                }
                Result.success()
            }
            } catch (e: Exception) {
                // Only counts 0 and 1 retry, so the third run fails instead of retrying.
                if(worker.runAttemptCount < 2){
                    Result.retry()
                } else {
                    Result.failure()
                }

        }

    }
}
