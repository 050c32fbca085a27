/*
 * Continuation state for the suspend AdhanSettingsViewModel.loadAdhans; when resumed, it records
 * the result and calls loadAdhans again with itself.
 */
package app.quran;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdhansContinuation extends ContinuationImpl {
    public Object result;
    public int flags;

    public final AdhanSettingsViewModel owner;

    public LoadAdhansContinuation(AdhanSettingsViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entry, and loadAdhans gets this same object, from which it
        // can read both result and flags.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadAdhans(this);
    }
}
