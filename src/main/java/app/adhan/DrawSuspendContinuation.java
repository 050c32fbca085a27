/*
 * Suspension frame for AuthInterceptor.clearToken. On resume it records the delivered value, flags
 * itself as resuming and calls clearToken again with itself, returning whatever that call
 * produces.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AuthInterceptor drawer;

    public DrawSuspendContinuation(AuthInterceptor drawer, ContinuationImpl completion) {
        super(completion);
        this.drawer = drawer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.drawer.clearToken(this);
    }
}
