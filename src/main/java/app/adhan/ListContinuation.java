/*
 * Suspension state for DownloadScope.list. On resume it saves the outcome and re-enters list with
 * this object, continuing the paused call.
 */
package app.adhan;

import app.media.DownloadScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public final DownloadScope source;
    public Object result;
    /**
     * Holds the suspension point to continue from, with bit 31 used as the resume marker.
     */
    public int label;

    public ListContinuation(final DownloadScope source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        return this.source.list(this);
    }
}
