package app.download;

import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker;

/**
 * Holds the suspended state of the banner sync doWork; resuming reruns it with this continuation
 * object.
 */
public final class SyncDynamicBannerContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final SyncDynamicBannerWorker worker;

    public SyncDynamicBannerContinuation(SyncDynamicBannerWorker syncDynamicBannerWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = syncDynamicBannerWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
