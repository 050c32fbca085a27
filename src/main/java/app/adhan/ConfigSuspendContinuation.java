/*
 * Suspension frame for FallbackCollector.emit. When resumed it stores the value it receives, flags
 * itself as resuming and hands itself back to emit, so the collector can continue its paused
 * emission.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final FallbackCollector config;

    public ConfigSuspendContinuation(FallbackCollector config, Continuation completion) {
        super(completion);
        this.config = config;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.config.emit(null, this);
    }
}
