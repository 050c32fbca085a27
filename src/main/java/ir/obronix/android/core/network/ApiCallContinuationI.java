package ir.obronix.android.core.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for fetchAdhanTimes (getIslamicCalendar). It stores the result and calls the
 * method again with this object.
 */
public final class ApiCallContinuationI extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiService service;

    public ApiCallContinuationI(ApiService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call. The 0 is ignored when the call
        // resumes.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchAdhanTimes(0, this);
    }
}
