/*
 * Suspension frame for MappingFlow.emit. On resume it keeps the delivered value in result, flags
 * itself as resuming and calls emit again with this frame, returning whatever emit returns,
 * including the suspended marker.
 */
package app.adhan;

import app.book.MappingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final MappingFlow provider;

    public ProviderSuspendContinuation(MappingFlow provider, Continuation completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.provider.emit(null, this);
    }
}
