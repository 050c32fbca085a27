/*
 * Suspension frame for SettingsFlowMapper.emit. On resume it keeps the delivered value, sets the
 * sign bit of resultFlags and calls emit again with this frame, so the paused emission can
 * continue from its saved state.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final SettingsFlowMapper resources;

    public ResourceSuspendContinuation(SettingsFlowMapper resources, Continuation completion) {
        super(completion);
        this.resources = resources;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.resources.emit(null, this);
    }
}
