/*
 * When resumed, this continuation for CacheSource.fetch saves the result, sets the sign bit of
 * label and calls fetch again with itself. The sign bit is added while label's lower bits are
 * kept, so 1 becomes 0x80000001.
 */
package app.adhan2;

import app.adhan.CacheSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheSource this$0;

    public RetryContinuation(CacheSource cacheSource, Continuation continuation) {
        super(continuation);
        this.this$0 = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
