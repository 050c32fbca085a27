package ir.obronix.android.core.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for fetchSubscribers (getReciters). It stores the result and calls the method
 * again with this object.
 */
public final class ApiCallContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiService service;

    public ApiCallContinuationC(ApiService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchSubscribers(this);
    }
}
