/*
 * Suspension state for TrackDownloader.isQueueEmpty; when resumed it stores the value and calls
 * isQueueEmpty on its owner with itself.
 */
package app.download;

public final class GroupWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TrackDownloader owner;
    public Object result;
    public int stateBits;

    public GroupWorkerContinuation(TrackDownloader trackDownloader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = trackDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // Whatever isQueueEmpty gives back is returned without being inspected.
        return this.owner.isQueueEmpty(this);
    }
}
