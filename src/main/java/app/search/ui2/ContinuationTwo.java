/*
 * Continuation frame for SettingsFlowMapper.i: invokeSuspend records the result and re-enters i
 * with this frame, so i can continue where it stopped.
 */
package app.search.ui2;

import app.adhan.SettingsFlowMapper;

public final class ContinuationTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowMapper mapper;
    public Object result;
    public int label;

    public ContinuationTwo(SettingsFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this frame as resumed for i.
        this.label |= Integer.MIN_VALUE;
        return mapper.i(null, this);
    }
}
