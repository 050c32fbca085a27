/*
 * Suspension state for PlaybackRepository.query. On resume it keeps the delivered outcome and
 * re-enters query with itself, so the pending call carries on.
 */
package app.adhan;

import app.media.PlaybackRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public final PlaybackRepository source;
    public Object result;
    public int label;

    public QueryContinuation(final PlaybackRepository source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // The fixed 0 stands in for the argument. The position to continue from is in this object.
        return this.source.query(0, this);
    }
}
