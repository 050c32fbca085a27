package app.download;

import ir.obronix.android.worker.jobs.workers.DownloadWorker;

/**
 * Holds the suspended state of filterNewDownloadItems; resuming reruns it with null arguments and
 * this object.
 */
public final class DownloadCompanionContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadCompanionContinuation(DownloadWorker downloadWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return DownloadWorker.filterNewDownloadItems(this.worker, null, null, this);
    }
}
