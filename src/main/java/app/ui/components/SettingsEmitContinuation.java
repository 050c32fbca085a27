/*
 * Suspension frame used by SettingsFlowMapper.emit. On resumption it records the delivered result,
 * sets the sign bit of label and calls emit again, passing itself as the continuation.
 */
package app.ui.components;

import app.adhan.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper mapper;

    public SettingsEmitContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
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
