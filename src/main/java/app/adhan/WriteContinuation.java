/*
 * Suspension state for DownloadScope.write. Resuming records the outcome and calls write again
 * with this continuation.
 */
package app.adhan;

import app.content.DownloadItem;
import app.media.DownloadScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public final DownloadScope source;
    /**
     * Not assigned in this class. It holds a DownloadItem across the pause for whoever sets it.
     */
    public DownloadItem wrote;
    public Object result;
    public int label;

    public WriteContinuation(final DownloadScope source, final ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // null is passed on every resume. write continues from the point this object records.
        return this.source.write(null, this);
    }
}
