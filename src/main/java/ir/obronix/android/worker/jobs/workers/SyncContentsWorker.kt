/*
 * Hands this worker to SyncContentsJob, which syncs its adhan audio, reciter, device info and
 * marked chapter repositories, and runs it on the injected dispatcher. The four repositories are
 * internal rather than private, so code elsewhere in the module can read them. Only the dispatcher
 * is private.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.AdhanAudioRepository
import app.adhan.DeviceInfoRepository
import app.adhan.ReciterRepository
import app.adhan.MarkedBookChapterRepository
import app.download.SyncContentsJob

class SyncContentsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val adhanAudioRepository: AdhanAudioRepository,
    internal val bookReciterRepository: ReciterRepository,
    internal val deviceInfoRepository: DeviceInfoRepository,
    internal val markedBookChapterRepository: MarkedBookChapterRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    /**
     * The job's Result is returned as is. Switching to the injected dispatcher only moves the work
     * off the worker's default dispatcher.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {

        // The four syncs run side by side; a failure retries the run while under ten attempts
        // (SyncContentsJob).
        SyncContentsJob(this@SyncContentsWorker).run()
    }
}
