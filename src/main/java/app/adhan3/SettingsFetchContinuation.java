/*
 * Resume frame for SettingsFlowMapper.emit. It keeps the step index and the resumed value, and it
 * calls emit again with itself as the continuation.
 */
package app.adhan3;

import app.adhan.SettingsFlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsFetchContinuation extends ContinuationImpl {
    public final SettingsFlowMapper source;
    public int label;
    public Object result;

    public SettingsFetchContinuation(SettingsFlowMapper source, Continuation completion) {
        super(completion);
        this.source = source;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value is stored before label gets its flag, so emit never finds a flagged step
        // without a matching result.
        this.result = result;
        // sign bit marks a resumption for the state machine in emit
        label = -2147483648 | (int) label;
        return source.emit(null, this);
    }
}
