/*
 * Suspension state for SettingsFlowMapper.emit that keeps only the resumed value and a state word;
 * invokeSuspend re-enters emit with a null value and itself.
 */
package app.data.lists;

import app.adhan.SettingsFlowMapper;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SettingsFlowMapper owner;
    public Object result;
    public int stateBits;

    public ProcessContinuation(SettingsFlowMapper settingsFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The emitted value is null on re-entry, and this object is passed as the continuation
        // argument.
        return this.owner.emit(null, this);
    }
}
