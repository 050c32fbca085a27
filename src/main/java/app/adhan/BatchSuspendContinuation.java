/*
 * Suspension frame for AuthInterceptor.refreshToken. On resume it saves the delivered value, sets
 * the resume flag and calls refreshToken again with itself, returning whatever that call returns,
 * a fresh suspension included.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AuthInterceptor batch;

    public BatchSuspendContinuation(AuthInterceptor batch, ContinuationImpl completion) {
        super(completion);
        this.batch = batch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.batch.refreshToken(this);
    }
}
