/*
 * A Flow that passes a source flow through a FallbackCollector built from the downstream collector
 * and a fixed duration. Each collect call makes a new FallbackCollector, so separate collections
 * share no collector state.
 */
package app.adhan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelayedEmitter
implements Flow {
    public final Flow flow;
    public final long duration;

    public DelayedEmitter(Flow sourceFlow, long duration) {
        this.flow = sourceFlow;
        this.duration = duration;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FallbackCollector fallbackCollector = new FallbackCollector(flowCollector, this.duration);
        Object object = this.flow.collect(fallbackCollector, continuation);
        // Any completed result becomes Unit; only the suspended marker is returned as is, so the
        // caller knows to wait.
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            object = Unit.INSTANCE;
        }
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return object;
    }
}
