/*
 * Suspension state for PlaybackRepository.get. On resume it records the outcome and calls get
 * again with itself, so the paused call goes on.
 */
package app.adhan;

import app.media.PlaybackRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContinuation extends ContinuationImpl {
    public final PlaybackRepository source;
    public Object result;
    public int label;

    public GetContinuation(final PlaybackRepository source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // Both zeros are fixed for every resume. The continuation tells get where to continue.
        return this.source.get(0, 0, this);
    }
}
