/*
 * Suspension frame for Codec.refreshWidget. On resume it records the delivered value and calls
 * refreshWidget again with a zero argument and this frame; the result may be the suspended marker
 * once more.
 */
package app.adhan;

import app.widget.Codec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CounterSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final Codec counter;

    public CounterSuspendContinuation(Codec counter, ContinuationImpl completion) {
        super(completion);
        this.counter = counter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.counter.refreshWidget(0, this);
    }
}
