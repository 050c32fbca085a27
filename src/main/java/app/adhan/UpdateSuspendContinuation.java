/*
 * Suspension frame for Codec.updateWidget. On resume it stores the delivered value, sets the sign
 * bit of resultFlags and calls updateWidget again with a null and this frame, returning that
 * call's outcome.
 */
package app.adhan;

import app.widget.Codec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final Codec updater;

    public UpdateSuspendContinuation(Codec updater, ContinuationImpl completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.updater.updateWidget(null, this);
    }
}
