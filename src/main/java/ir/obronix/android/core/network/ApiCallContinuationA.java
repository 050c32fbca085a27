package ir.obronix.android.core.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for fetchAppVersion (getMostUsedLists). invokeSuspend stores the result and
 * calls the method again with this object.
 */
public final class ApiCallContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiService service;

    public ApiCallContinuationA(ApiService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so the method can tell it apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchAppVersion(this);
    }
}
