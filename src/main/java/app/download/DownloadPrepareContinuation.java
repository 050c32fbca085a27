/*
 * Suspension state for the static DownloadWorker.isNothingToDownload that carries the worker, the
 * resumed value and a state word; invokeSuspend calls that method again with the worker and
 * itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.DownloadWorker;

public final class DownloadPrepareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadPrepareContinuation(DownloadWorker downloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The field is final, so the same worker is passed every time.
        return DownloadWorker.isNothingToDownload(this.worker, this);
    }
}
