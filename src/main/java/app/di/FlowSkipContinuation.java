/*
 * Continuation for DataStoreStateMapper.emit; invokeSuspend keeps the resumed result in input and
 * calls emit again, passing null and this object.
 */
package app.di;

import app.adhan3.DataStoreStateMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowSkipContinuation extends ContinuationImpl {

    public Object input;
    public int labelBits;
    public final DataStoreStateMapper target;

    public FlowSkipContinuation(DataStoreStateMapper stateViewModel, Continuation continuation) {
        super(continuation);
        this.target = stateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of labelBits without touching the lower bits.
        this.labelBits |= 0x80000000;
        return this.target.emit(null, this);
    }
}
