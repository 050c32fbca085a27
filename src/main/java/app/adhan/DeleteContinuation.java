/*
 * Suspension state for SettingsRepositoryImpl.recordLaunchAndCheck. Resuming stores the outcome
 * and calls that method again with itself, so it continues past its pause.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public final SettingsRepositoryImpl source;
    public Object result;
    /**
     * Index of the point to continue from. Bit 31 is the resume marker set below.
     */
    public int label;

    public DeleteContinuation(final SettingsRepositoryImpl source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        return this.source.recordLaunchAndCheck(this);
    }
}
