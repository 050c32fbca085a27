/*
 * Suspension state for ReceiveLocationWorker.doWork; on resumption it records the value and
 * re-enters doWork on the worker, with itself as the continuation.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker;

public final class ReceiveLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ReceiveLocationWorker worker;

    public ReceiveLocationContinuation(ReceiveLocationWorker receiveLocationWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = receiveLocationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is written before the flag is set and before re-entry, so both are in place when
        // doWork runs.
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
