/*
 * Continuation frame for MultiStepCollector.i that keeps a flow collector, index, count and boxed
 * index across suspensions. On resume it stores the result and calls i again with this frame.
 */
package app.search.ui2;

import app.tasks.MultiStepCollector;

public final class ContinuationFive extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MultiStepCollector collector;
    public kotlinx.coroutines.flow.FlowCollector flowCollector;
    public Object result;
    public int index;
    public int count;
    public Integer boxedIndex;
    public int label;

    public ContinuationFive(MultiStepCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells i that this frame is being resumed and is not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return collector.i(null, this);
    }
}
