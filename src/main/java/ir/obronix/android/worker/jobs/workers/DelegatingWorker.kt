package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import worker.DelegatingEntryPoint
import kotlin.reflect.KClass

/**
 * Routes to a worker whose class name comes in the input data, so one registered worker type can
 * run any injected worker.
 */
class DelegatingWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val delegate: CoroutineWorker

    init {
        // A missing key becomes an empty name, which matches no factory and ends in the exception
        // below.
        val requestedWorker = workerParams.inputData.getString("RouterWorkerDelegateClassName") ?: ""

        val entryPoint =
            EntryPointAccessors.fromApplication(appContext, DelegatingEntryPoint::class.java)

        // assisted factories of the workers, keyed by worker class name
        val workerFactories = entryPoint.workerFactories()

        val workerFactory = workerFactories[requestedWorker]

        // The created worker must be a CoroutineWorker; any other type or an unknown name throws
        // during construction.
        delegate = workerFactory?.run { get().create(appContext, workerParams) } as? CoroutineWorker
            ?: throw IllegalArgumentException("Unable to find appropriate worker")
    }

    /**
     * Runs the delegate's work in this worker's coroutine and returns its result unchanged.
     */
    override suspend fun doWork(): Result = delegate.doWork()
}

/**
 * The input data that routes a [DelegatingWorker] to the worker of this class: its qualified name
 * under the key the worker reads.
 */
fun KClass<out CoroutineWorker>.delegatedData(): Data =
    Data.Builder().putString("RouterWorkerDelegateClassName", qualifiedName).build()
