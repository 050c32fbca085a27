/*
 * Holds the saved state of one suspended call into CoroutineCaller.execute: the resume label, the
 * pending list, the delegate, a loop index and the resumed result. Each resume re-enters execute
 * with this same object, so execute can read back these fields and continue from the stored label.
 */
package app.coroutine;

import app.book.PagingItem;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CoroutineCaller caller;
    public PagingItem delegate;
    public List pending;
    public int index;

    public SuspendContinuation(CoroutineCaller coroutineCaller, ContinuationImpl continuation) {
        super(continuation);
        this.caller = coroutineCaller;
    }

    // Stores the resumed value, flags the call as resumed and re-enters the suspending function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.caller.execute(null, this);
    }
}
