/*
 * Suspension state for SettingsRepositoryImpl.updateDay. Resuming stores the result and calls
 * updateDay again with itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation extends ContinuationImpl {
    public final SettingsRepositoryImpl source;
    /**
     * Not assigned in this class. It travels with the continuation across the pause.
     */
    public int flag;
    public Object result;
    public int label;

    public OpenContinuation(final SettingsRepositoryImpl source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // 0 is passed each time, whatever the original argument was.
        return this.source.updateDay(0, this);
    }
}
