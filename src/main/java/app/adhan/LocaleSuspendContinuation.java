/*
 * Suspension frame for Codec.fadeWidget. On resume it saves the delivered value and calls
 * fadeWidget again with a zero float and this frame; the outcome, suspended or not, is returned
 * unchanged.
 */
package app.adhan;

import app.widget.Codec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocaleSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final Codec locale;

    public LocaleSuspendContinuation(Codec locale, ContinuationImpl completion) {
        super(completion);
        this.locale = locale;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.locale.fadeWidget(0.0f, this);
    }
}
