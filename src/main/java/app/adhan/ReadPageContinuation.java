/*
 * Suspension state for AdhanTimeProvider.readPage. On resume it records the outcome and calls
 * readPage again with itself, so the paused call proceeds.
 */
package app.adhan;

import app.version.AdhanTimeProvider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadPageContinuation extends ContinuationImpl {
    public final AdhanTimeProvider source;
    public Object result;
    public int label;

    public ReadPageContinuation(final AdhanTimeProvider source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // The argument is always 0 here. This continuation carries where to pick up.
        return this.source.readPage(0, this);
    }
}
