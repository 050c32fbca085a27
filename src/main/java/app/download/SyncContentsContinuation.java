/*
 * Suspension state for SyncContentsWorker.doWork; invokeSuspend saves the resumed value, sets the
 * resumed flag and calls doWork on the worker with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.SyncContentsWorker;

public final class SyncContentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * This starts at 0, and this class only ever ORs in the sign bit.
     */
    public int stateBits;
    public final SyncContentsWorker worker;

    public SyncContentsContinuation(SyncContentsWorker syncContentsWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncContentsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
