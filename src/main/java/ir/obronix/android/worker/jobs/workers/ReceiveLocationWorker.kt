/*
 * Fetches the device location in the background by handing this worker to ReceiveLocationJob on
 * the injected dispatcher. The job gets the whole worker, whose internal fields expose the
 * location provider and the setting repository.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.download.ReceiveLocationJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.delegate.LocationProvider
import app.adhan.SettingRepository

class ReceiveLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val locationProvider: LocationProvider,
    internal val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    /**
     * withContext passes the job's Result back unchanged, so the job alone decides whether the run
     * succeeds, fails or is retried.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {

        // The job reports under "receive_location_output" the step that ended it, which the
        // location status (getStatus) reads.
        ReceiveLocationJob(this@ReceiveLocationWorker).run()
    }
}
