/*
 * Suspension frame for Codec.setWidget. Resuming stores the incoming value and calls setWidget
 * again with a zero, a null and this frame; the result of that call is passed straight back.
 */
package app.adhan;

import app.widget.Codec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final Codec emitter;

    public EmitSuspendContinuation(Codec emitter, ContinuationImpl completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.emitter.setWidget(0, null, this);
    }
}
