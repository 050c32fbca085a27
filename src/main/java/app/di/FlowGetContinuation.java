/*
 * Resume state for AppViewModel.loadFontSettings; on resume, invokeSuspend keeps the result in
 * input, sets the sign bit of labelBits and calls loadFontSettings on target again.
 */
package app.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowGetContinuation extends ContinuationImpl {

    public Object input;
    public int labelBits;
    public final AppViewModel target;

    public FlowGetContinuation(AppViewModel appViewModel, ContinuationBase continuation) {
        super(continuation);
        this.target = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= 0x80000000;
        return this.target.loadFontSettings(this);
    }
}
