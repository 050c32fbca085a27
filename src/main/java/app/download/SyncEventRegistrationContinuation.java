/*
 * Suspension state for SyncEventRegistrationWorker.doWork that holds the worker, the resumed value
 * and a state word; resumption re-enters doWork with this continuation.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.SyncEventRegistrationWorker;

public final class SyncEventRegistrationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    /**
     * This is set once in the constructor and is the receiver of every doWork re-entry.
     */
    public final SyncEventRegistrationWorker worker;

    public SyncEventRegistrationContinuation(SyncEventRegistrationWorker syncEventRegistrationWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncEventRegistrationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
