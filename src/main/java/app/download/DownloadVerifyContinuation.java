/*
 * Suspension state for the static DownloadWorker.firstReciter that holds a DownloadItem cursor
 * beside the resumed value; resumption calls firstReciter again with the worker and itself.
 */
package app.download;

import app.content.DownloadItem;
import ir.obronix.android.worker.jobs.workers.DownloadWorker;

public final class DownloadVerifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Nothing in this class assigns this field, so it stays null unless something outside the
     * class sets it.
     */
    public DownloadItem cursor;
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadVerifyContinuation(DownloadWorker downloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return DownloadWorker.firstReciter(this.worker, this);
    }
}
