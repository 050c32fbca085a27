/*
 * Resume state for the static AppViewModel.applyQuranFontExperiment: savedViewModel, savedText and
 * savedIndex keep values across a suspension, and invokeSuspend stores the result in input, sets
 * the label's sign bit and re-enters that method with target.
 */
package app.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowFetchContinuation extends ContinuationImpl {

    public AppViewModel savedViewModel;
    public String savedText;
    public int savedIndex;
    public Object input;
    public int labelBits;
    public final AppViewModel target;

    public FlowFetchContinuation(AppViewModel appViewModel, ContinuationBase continuation) {
        super(continuation);
        this.target = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= 0x80000000;
        return AppViewModel.applyQuranFontExperiment(this.target, this);
    }
}
