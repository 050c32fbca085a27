/*
 * Suspension state for AdhansLogWorker.doWork that holds the worker, the resumed value and a state
 * word; invokeSuspend re-enters doWork with itself as the only argument.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.AdhansLogWorker;

public final class AdhansLogInvokeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final AdhansLogWorker worker;

    public AdhansLogInvokeContinuation(AdhansLogWorker adhansLogWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = adhansLogWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Resumption always calls doWork, and no other worker method is reached from here.
        return this.worker.doWork(this);
    }
}
