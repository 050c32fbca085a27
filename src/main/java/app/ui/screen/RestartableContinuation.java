/*
 * Stores the value it was resumed with and a label, and calls the captured mapper's emit again
 * when resumed.
 */
package app.ui.screen;

import app.adhan.SettingsFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that resumes SettingsFlowMapper.emit
public final class RestartableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper this$0;

    public RestartableContinuation(SettingsFlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set while its lower bits are kept; emit then runs with a null
        // value and this object, and its return value is passed back.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
