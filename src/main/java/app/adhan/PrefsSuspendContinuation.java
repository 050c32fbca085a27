/*
 * Suspension frame for CacheSource.emit. Resuming stores the incoming value, sets the sign bit of
 * resultFlags and hands this frame back to emit, whose return value passes straight through.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final CacheSource prefs;

    public PrefsSuspendContinuation(CacheSource prefs, Continuation completion) {
        super(completion);
        this.prefs = prefs;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.prefs.emit(null, this);
    }
}
