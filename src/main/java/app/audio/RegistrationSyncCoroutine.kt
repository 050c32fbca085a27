/*
 * Runs one of three suspend steps against the shared RemoteConfigViewModel, chosen by kind when
 * the instance is invoked as a coroutine body. Step 0 refreshes the config source. Step 1 sets the
 * view model's loaded flag and then updates the local data store. Any other kind updates the same
 * data store with different arguments and enqueues a unique one-time background work request
 * through the view model's WorkManager. An instance made with the primary constructor keeps kind
 * at 0, so it only ever refreshes.
 */
package app.audio

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.book.DataStoreUpdateContinuation
import app.book.updateData
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.SyncEventRegistrationWorker
import ir.obronix.android.worker.jobs.workers.delegatedData
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegistrationSyncCoroutine(private val viewModel: RemoteConfigViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to 0, so the primary constructor yields the refresh step; every value other than 0
     * or 1 falls through to runThird.
     */
    private var kind = 0

    /** The launchable form that the view model starts (as ConfigLoadLambda too): [kind] picks the step. */
    constructor(viewModel: RemoteConfigViewModel, completion: Continuation<*>?, kind: Int) : this(viewModel) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> runFirst()
        1 -> runSecond()
        else -> runThird()
    }


    suspend fun runFirst() {
        // An IOException from refresh is printed and swallowed, so the coroutine still completes
        // normally; any other exception propagates to the launching scope.
        try { viewModel.configSource.refresh() } catch (e: IOException) { e.printStackTrace() }
    }
    suspend fun runSecond() {
        viewModel.loaded = true
        val touched = viewModel.configSource.localSource.dataStore
        touched.updateData(DataStoreUpdateContinuation(2, 7, null))
    }
    suspend fun runThird() {
        val touchedTwo = viewModel.configSource.localSource.dataStore
        touchedTwo.updateData(DataStoreUpdateContinuation(2, 5, null))
        val delegate = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
        val builderV = delegate.addTag("syncEventRegistrationStatusWorker")
        // The delegating worker reads the real worker class from its input data.
        builderV.setInputData(SyncEventRegistrationWorker::class.delegatedData())
        val work: OneTimeWorkRequest = builderV.build()
        // With KEEP, an existing pending or running work under this unique name stays in place and
        // the new request is dropped, so repeated runs do not queue duplicate syncs.
        viewModel.workManager.enqueueUniqueWork("syncEventRegistrationStatusWorker", ExistingWorkPolicy.KEEP, work)
    }
}
