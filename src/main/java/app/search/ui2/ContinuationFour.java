/*
 * Continuation frame for SettingsFlowMapper.i: on resume it saves the result and re-enters i with
 * this frame and a null first argument.
 */
package app.search.ui2;

import app.adhan.SettingsFlowMapper;

public final class ContinuationFour extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowMapper mapper;
    public Object result;
    public int label;

    public ContinuationFour(SettingsFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumed frame for i.
        this.label |= Integer.MIN_VALUE;
        return mapper.i(null, this);
    }
}
