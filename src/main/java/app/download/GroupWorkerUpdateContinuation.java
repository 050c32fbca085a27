/*
 * Suspension state for TrackDownloader.insertDownload that holds a DownloadTrack cursor beside the
 * resumed value; resumption calls insertDownload on the owner with itself.
 */
package app.download;

import app.content.DownloadTrack;

public final class GroupWorkerUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This field is not assigned anywhere in this class and keeps whatever an outside caller
     * stores.
     */
    public DownloadTrack cursor;
    public final TrackDownloader owner;
    public Object result;
    public int stateBits;

    public GroupWorkerUpdateContinuation(TrackDownloader trackDownloader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = trackDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.insertDownload(this);
    }
}
