/*
 * Suspension state for SyncRemoteConfigWorker.doWork; on resumption it saves the value, flags
 * itself as resumed and re-enters doWork with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker;

public final class SyncRemoteConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final SyncRemoteConfigWorker worker;

    public SyncRemoteConfigContinuation(SyncRemoteConfigWorker syncRemoteConfigWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncRemoteConfigWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // doWork takes no argument besides this continuation, so the worker field is the only
        // other state here.
        return this.worker.doWork(this);
    }
}
