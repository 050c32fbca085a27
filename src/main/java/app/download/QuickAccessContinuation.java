/*
 * Suspension state for QuickAccessWorker.doWork that holds the worker plus the resumed value and a
 * state word; resumption re-enters doWork with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.QuickAccessWorker;

public final class QuickAccessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    /**
     * The field is final and set once by the constructor, so resumption cannot switch workers.
     */
    public final QuickAccessWorker worker;

    public QuickAccessContinuation(QuickAccessWorker quickAccessWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = quickAccessWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
