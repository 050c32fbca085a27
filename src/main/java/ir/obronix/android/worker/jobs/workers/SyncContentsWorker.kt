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

/**
 * Syncs four content sources in one run, each through its own repository.
 */
class SyncContentsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val adhanAudioRepository: AdhanAudioRepository,
    private val bookReciterRepository: ReciterRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val markedBookChapterRepository: MarkedBookChapterRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // The syncs run one after another, so an exception stops the rest: a failure in adhan
        // audios leaves reciters, device info and marked chapters unsynced for this run.
        adhanAudioRepository.refreshAudiosIfStale()
        bookReciterRepository.syncReciters()
        deviceInfoRepository.sendDeviceInfo()
        markedBookChapterRepository.syncMarkedBookChapters()
        // Reached only if all four syncs return without throwing.
        Result.success()
    }
}
