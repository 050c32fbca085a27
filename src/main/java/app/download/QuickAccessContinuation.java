package app.download;

import ir.obronix.android.worker.jobs.workers.QuickAccessWorker;

/**
 * Holds the suspended state of the quick access doWork; resuming reruns it with this object.
 */
public final class QuickAccessContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final QuickAccessWorker worker;

    public QuickAccessContinuation(QuickAccessWorker quickAccessWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = quickAccessWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
