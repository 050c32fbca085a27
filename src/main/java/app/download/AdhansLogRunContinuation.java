/*
 * Suspension state for the static AdhansLogWorker.sendDeviceLog; on resumption it calls
 * sendDeviceLog again with the stored worker and itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.AdhansLogWorker;

public final class AdhansLogRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final AdhansLogWorker worker;

    public AdhansLogRunContinuation(AdhansLogWorker adhansLogWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = adhansLogWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Because sendDeviceLog is static, the worker captured at construction is passed
        // explicitly as its first argument.
        return AdhansLogWorker.sendDeviceLog(this.worker, this);
    }
}
