/*
 * Keeps the suspended state of a CacheSource.resolve call and, on resume, re-enters resolve
 * passing itself, the same re-entry LoadContinuation makes.
 */
package app.sync;

import app.adhan.CacheSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final CacheSource owner;
    public int label;
    public Object result;

    public SaveContinuation(CacheSource cacheSource, Continuation continuation) {
        super(continuation);
        this.owner = cacheSource;
    }

    // Stores the result, flags the resumption and re-enters the owner's suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
