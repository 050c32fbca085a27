/*
 * A Hilt entry point on the singleton component that exposes the map of assisted worker factories
 * to code that is not injected.
 */
package worker

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * The singleton component's entry point through which [ir.obronix.android.worker.jobs.workers.DelegatingWorker]
 * finds the assisted factory of the worker it routes to, keyed by the worker's class name.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DelegatingEntryPoint {
    /**
     * JvmSuppressWildcards keeps this map type matching Dagger's multibinding, so the lookup
     * resolves.
     */
    fun workerFactories(): Map<String, @JvmSuppressWildcards Provider<WorkerAssistedFactory<out ListenableWorker>>>
}
