/*
 * The continuation object for PagingStateCollector.emit. On resume it records the result, sets the
 * top bit of flags (Integer.MIN_VALUE) and calls owner.emit again with a null value and itself.
 */
package presentation;

import app.content.AdhanSetting;
import app.paging.PagingStateCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final PagingStateCollector owner;
    public Object result;
    public int flags;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public AdhanSetting collector;
    public int index;

    public FlowCollectContinuation(PagingStateCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing sets only the top bit and leaves the other bits of flags as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
