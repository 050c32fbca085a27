/*
 * Suspension frame for AuthInterceptor.fetchToken. Resuming saves the incoming value, flags the
 * frame as resuming and calls fetchToken again with itself, passing back whatever that call
 * yields.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AuthInterceptor client;

    public RepositoryCallContinuation(AuthInterceptor client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.client.fetchToken(this);
    }
}
