package app.download;

import app.content.QuranSurah;
import ir.obronix.android.worker.jobs.workers.DownloadWorker;

/**
 * Holds fetchDownloadItems' suspended state, with the current surah and tag kept across
 * suspension.
 */
public final class DownloadFileContinuation extends mk.c_2 {
    public QuranSurah cursor;
    public Object result;
    public int stateBits;
    public String tag;
    public final DownloadWorker worker;

    public DownloadFileContinuation(DownloadWorker downloadWorker, mk.c_2 continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Null arguments on re-entry; the saved fields supply the real values.
        return this.worker.fetchDownloadItems(null, null, this);
    }
}
