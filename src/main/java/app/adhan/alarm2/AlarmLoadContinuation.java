/*
 * Suspension frame for SettingsFlowMapper.emit: on resume it stores the result, sets the top bit
 * of label while keeping its lower bits, and calls emit again with a null value and this frame.
 */
package app.adhan.alarm2;

import app.adhan.SettingsFlowMapper;

public final class AlarmLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper owner;

    public AlarmLoadContinuation(SettingsFlowMapper settingsFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
