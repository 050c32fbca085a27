/*
 * Wraps an upstream Flow so that collecting it collects the upstream through an intermediate
 * collector built around the downstream FlowCollector. kind chooses that collector and the code it
 * is built with. Kinds 0 and 1 use CacheSource with 28 and 29, and kinds 2 to 6 use
 * DataStoreStateMapper with 0, 2, 3, 4 and 5. Every other kind uses DataStoreStateMapper with 6.
 */
package app.adhan3;

import app.adhan.CacheSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingFlow implements Flow {
    public final int kind;
    /**
     * The upstream flow; each call to collect starts a new collection of it, and nothing is kept
     * between calls.
     */
    public final Flow this$0;

    public DelegatingFlow(Flow flow, int i) {
        this.kind = i;
        this.this$0 = flow;
    }

    /**
     * Returns COROUTINE_SUSPENDED unchanged when the upstream collection suspends, so the caller
     * suspends too; any other result means the collection finished, and it is replaced by Unit.
     */
    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        // the wrapped flow is collected into a collector chosen by kind that forwards to flowCollector
        switch (this.kind) {
            case 0:
                Object collect = this.this$0.collect(new CacheSource(flowCollector, 28), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.this$0.collect(new CacheSource(flowCollector, 29), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 0), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 2), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 3), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 4), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 5), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            // Also reached by kinds above 6 and by negative kinds.
            default:
                Object collect8 = this.this$0.collect(new DataStoreStateMapper(flowCollector, 6), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
        }
    }
}
