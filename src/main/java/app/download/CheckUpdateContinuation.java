/*
 * Suspension state for CheckUpdateWorker.doWork; invokeSuspend records the value it was resumed
 * with and calls doWork on the same worker with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.CheckUpdateWorker;

public final class CheckUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    /**
     * This is fixed at construction, so every resumption calls doWork on this one worker.
     */
    public final CheckUpdateWorker worker;

    public CheckUpdateContinuation(CheckUpdateWorker checkUpdateWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = checkUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
