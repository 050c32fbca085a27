package app.download;

import ir.obronix.android.worker.jobs.workers.AdhansLogWorker;

/**
 * Holds the suspended state of sendDeviceLog; resuming reruns it with this worker and object.
 */
public final class AdhansLogRunContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final AdhansLogWorker worker;

    public AdhansLogRunContinuation(AdhansLogWorker adhansLogWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = adhansLogWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return AdhansLogWorker.sendDeviceLog(this.worker, this);
    }
}
