package app.download;

import ir.obronix.android.worker.jobs.workers.DownloadWorker;

/**
 * Holds the suspended state of the download worker's doWork; resuming reruns it with this object.
 */
public final class DownloadRunContinuation extends mk.c_2 {
    public Object result;
    public int stateBits;
    public final DownloadWorker worker;

    public DownloadRunContinuation(DownloadWorker downloadWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
