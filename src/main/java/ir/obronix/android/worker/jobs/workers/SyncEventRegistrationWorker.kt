/*
 * Runs runEventRegistrationSync as a background job on the injected dispatcher. The remote config
 * and setting repositories sit in internal fields rather than private ones, so module code beyond
 * this class can read them.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.RemoteConfigRepository
import app.adhan.SettingRepository
import app.download.runEventRegistrationSync

/**
 * Syncs event registrations; the setting repository gives the user id that is sent.
 */
class SyncEventRegistrationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val remoteConfigRepository: RemoteConfigRepository,
    internal val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // Its Result is returned unchanged from doWork, so any retry or failure handling lives in
        // that function.
        runEventRegistrationSync()
    }
}
