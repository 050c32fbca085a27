/*
 * Suspension frame for ArabicDateProvider.loadDate. Resuming saves the incoming value, sets the
 * sign bit of resultFlags and calls loadDate again with a zero argument and this frame, returning
 * what that call yields.
 */
package app.adhan;

import app.date.ArabicDateProvider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CursorSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ArabicDateProvider cursor;

    public CursorSuspendContinuation(ArabicDateProvider cursor, ContinuationImpl completion) {
        super(completion);
        this.cursor = cursor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.cursor.loadDate(0, this);
    }
}
