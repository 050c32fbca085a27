/*
 * Starts four repository syncs at once inside one coroutineScope. The scope waits for all of them
 * before yielding success. If any of them throws, the others are cancelled and the exception
 * reaches the catch. There it becomes a retry while attempts remain, and a failure after that.
 */
package app.download

import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.work.ListenableWorker.Result

class SyncContentsJob(private val worker: SyncContentsWorker) {
    suspend fun run(): Result {
        return try {
            coroutineScope {
                launch {
                    worker.adhanAudioRepository.refreshAudiosIfStale()
                }
                launch {
                    worker.bookReciterRepository.syncReciters()
                }
                launch {
                    worker.deviceInfoRepository.sendDeviceInfo()
                }
                launch {
                    worker.markedBookChapterRepository.syncMarkedBookChapters()
                }
                // This is the scope's value, but it is returned only after all four launched jobs
                // finish.
                Result.success()
            }
        } catch (e: Exception) {
            // runAttemptCount is 0 on the first run, so counts 0 to 9 retry and a run with count
            // 10 fails.
            if(worker.runAttemptCount < 10 ){
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }


}
