package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.RemoteConfigRepository
import app.adhan.SettingRepository

/**
 * Syncs event registrations; the setting repository is handed to the remote config repository
 * rather than used here.
 */
class SyncEventRegistrationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // The worker keeps no state of its own; all reads and writes of settings happen inside
        // this call.
        remoteConfigRepository.syncEventRegistrations(settingRepository)
        Result.success()
    }
}
