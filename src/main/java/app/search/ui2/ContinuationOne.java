/*
 * Resume frame for SettingsFlowMapper.i that keeps only the result and the label; invokeSuspend
 * re-enters i with this frame.
 */
package app.search.ui2;

import app.adhan.SettingsFlowMapper;

public final class ContinuationOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowMapper mapper;
    public Object result;
    public int label;

    public ContinuationOne(SettingsFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE flags the frame as resumed for i.
        this.label |= Integer.MIN_VALUE;
        return mapper.i(null, this);
    }
}
