/*
 * Suspension state for DownloadScope.countPages. On resume it stores the result and re-enters
 * countPages with itself, continuing the paused call rather than a new one.
 */
package app.adhan;

import app.media.DownloadScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountPagesContinuation extends ContinuationImpl {
    public final DownloadScope source;
    public Object result;
    public int label;

    public CountPagesContinuation(final DownloadScope source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // The argument is always 0 here. The continuation object tells countPages where it
        // stopped.
        return this.source.countPages(0, this);
    }
}
