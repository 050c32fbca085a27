/*
 * Resume state for DataStoreStateMapper.emit; on resume, invokeSuspend stores the result in input
 * and re-enters emit with a null value and itself.
 */
package app.di;

import app.adhan3.DataStoreStateMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowRunContinuation extends ContinuationImpl {

    public Object input;
    public int labelBits;
    public final DataStoreStateMapper target;

    public FlowRunContinuation(DataStoreStateMapper stateViewModel, Continuation continuation) {
        super(continuation);
        this.target = stateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of labelBits; the lower bits stay as they were.
        this.labelBits |= 0x80000000;
        return this.target.emit(null, this);
    }
}
