/*
 * Holds resumption state for the suspending decay method of ConnectionWriter3: it keeps the
 * resumed result and calls decay again with itself as the continuation.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecayContinuation extends ContinuationImpl {
    public final ConnectionWriter3 writer;
    public int label;
    public Object value;

    public DecayContinuation(ConnectionWriter3 connectionWriter3, ContinuationImpl continuation) {
        super(continuation);
        this.writer = connectionWriter3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Following the Kotlin coroutine convention, setting the sign bit of label marks this call
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.writer.decay(this);
    }
}
