/*
 * Suspension state for CacheSource.refresh. On resume it keeps the delivered outcome and invokes
 * refresh again with itself, so the call goes on.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public final CacheSource source;
    public Object result;
    public int label;

    public ReloadContinuation(final CacheSource source, final Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // The same null is sent each time. refresh reads its progress from this object.
        return this.source.refresh(null, this);
    }
}
