/*
 * Suspension state for SettingsRepositoryImpl.refreshPrayerTimes. On resume it records the outcome
 * and calls that method again with itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public final SettingsRepositoryImpl source;
    /**
     * Not assigned in this class. It travels with the continuation across the pause.
     */
    public boolean flag;
    public Object result;
    public int label;

    public ToggleContinuation(final SettingsRepositoryImpl source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // false is passed every time, whatever the original argument was.
        return this.source.refreshPrayerTimes(false, this);
    }
}
