/*
 * Suspension frame for SettingsFlowMapper.emit. Resuming records the incoming value, flags the
 * frame as resuming and hands it back to emit, so the paused call can continue; the result of emit
 * is returned unchanged.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final SettingsFlowMapper sync;

    public SyncSuspendContinuation(SettingsFlowMapper sync, Continuation completion) {
        super(completion);
        this.sync = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.sync.emit(null, this);
    }
}
