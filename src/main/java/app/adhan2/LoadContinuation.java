/*
 * Holds the resume point of a suspending CacheSource.clear call. When the awaited step completes,
 * invokeSuspend stores its result and calls clear again with this object.
 */
package app.adhan2;

import app.adhan.CacheSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheSource source;

    public LoadContinuation(CacheSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.source.clear(null, this);
    }
}
