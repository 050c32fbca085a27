/*
 * Suspension state for the static DownloadWorker.filterNewDownloadItems, which takes the worker,
 * two further arguments and a continuation; resumption re-enters it with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.DownloadWorker;

public final class DownloadCompanionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadCompanionContinuation(DownloadWorker downloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Both middle arguments are null on re-entry, so only the worker and this continuation are
        // supplied.
        return DownloadWorker.filterNewDownloadItems(this.worker, null, null, this);
    }
}
