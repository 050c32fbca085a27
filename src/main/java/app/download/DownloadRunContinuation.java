/*
 * Suspension state for DownloadWorker.doWork; on resumption it records the value and calls doWork
 * on its worker with itself.
 */
package app.download;

import ir.obronix.android.worker.jobs.workers.DownloadWorker;

public final class DownloadRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadRunContinuation(DownloadWorker downloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Here doWork is an instance call, unlike the static DownloadWorker helpers that the other
        // download continuations re-enter.
        return this.worker.doWork(this);
    }
}
