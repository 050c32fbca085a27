/*
 * Suspension state for DownloadWorker.fetchDownloadItems that holds a QuranSurah cursor and a
 * String tag beside the resumed value; resumption re-enters fetchDownloadItems with itself.
 */
package app.download;

import app.content.QuranSurah;
import ir.obronix.android.worker.jobs.workers.DownloadWorker;

public final class DownloadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QuranSurah cursor;
    public Object result;
    public int stateBits;
    public String tag;
    public final DownloadWorker worker;

    public DownloadFileContinuation(DownloadWorker downloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The two leading arguments are null, so the cursor and tag fields are the only other
        // values carried.
        return this.worker.fetchDownloadItems(null, null, this);
    }
}
