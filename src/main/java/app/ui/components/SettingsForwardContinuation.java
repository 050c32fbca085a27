/*
 * Continuation with the same resume path as SettingsEmitContinuation. invokeSuspend keeps the
 * incoming result, ORs Integer.MIN_VALUE into label and re-enters SettingsFlowMapper.emit with
 * null and this object.
 */
package app.ui.components;

import app.adhan.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsForwardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper mapper;

    public SettingsForwardContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
