/*
 * Suspension state for SyncDynamicBannerWorker.doWork; when resumed it stores the value and
 * re-enters doWork on the same worker, passing itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker;

public final class SyncDynamicBannerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final SyncDynamicBannerWorker worker;

    public SyncDynamicBannerContinuation(SyncDynamicBannerWorker syncDynamicBannerWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncDynamicBannerWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Any value doWork returns is passed back unchanged to whoever called invokeSuspend.
        return this.worker.doWork(this);
    }
}
