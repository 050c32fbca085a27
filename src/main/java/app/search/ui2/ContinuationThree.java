/*
 * Holds the resume state of one SettingsFlowMapper.i suspension; on resume it stores the result
 * and calls i again with a null first argument.
 */
package app.search.ui2;

import app.adhan.SettingsFlowMapper;

public final class ContinuationThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowMapper mapper;
    public Object result;
    public int label;

    public ContinuationThree(SettingsFlowMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // i reads the set sign bit as "resuming this frame".
        this.label |= Integer.MIN_VALUE;
        return mapper.i(null, this);
    }
}
