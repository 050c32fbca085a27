/*
 * Resume state for SettingsFlowMapper.emit; invokeSuspend records the delivered result in input,
 * then calls emit again with a null value and this continuation.
 */
package app.di;

import app.adhan.SettingsFlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowInvokeContinuation extends ContinuationImpl {

    public Object input;
    public int labelBits;
    public final SettingsFlowMapper target;

    public FlowInvokeContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.target = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of labelBits and keeps the lower bits unchanged.
        this.labelBits |= 0x80000000;
        return this.target.emit(null, this);
    }
}
