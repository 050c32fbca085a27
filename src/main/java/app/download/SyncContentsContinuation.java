package app.download;

import ir.obronix.android.worker.jobs.workers.SyncContentsWorker;

/**
 * Holds the suspended state of the content sync doWork; resuming reruns it with this object.
 */
public final class SyncContentsContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final SyncContentsWorker worker;

    public SyncContentsContinuation(SyncContentsWorker syncContentsWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = syncContentsWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
