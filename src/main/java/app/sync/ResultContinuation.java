/*
 * Resumes a suspended AwaitUtils.await call and turns its finished value into a Result; a further
 * suspension is passed up unchanged.
 */
package app.sync;

import fk.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dynamite.AwaitUtils;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    // Re-enters the await and wraps a completed value into a result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = AwaitUtils.await(null, this);
        // If await suspends again, the marker must go up as it is so the caller suspends too; only
        // a real value gets wrapped.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result(obj2);
    }
}
