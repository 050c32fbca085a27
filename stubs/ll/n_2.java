package ll;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;

/** Adapter: {@code ll.n_2} is the shrinker's merged short name of kotlinx.coroutines.flow's FlowKt (with StateFlowKt):
 * {@code z} launchIn, {@code c} MutableStateFlow(value), {@code C} stateIn(scope, started, initial),
 * {@code k} combine of four flows, {@code p} distinctUntilChanged, {@code o} debounce(millis),
 * {@code t} first (with its continuation handed in).
 */
@SuppressWarnings("rawtypes")
public final class n_2 {
    private n_2() {}

    public static Job z(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static MutableStateFlow c(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    @SuppressWarnings("unchecked")
    public static StateFlow C(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    @SuppressWarnings("unchecked")
    public static Flow k(Flow flow1, Flow flow2, Flow flow3, Flow flow4, Function5 transform) {
        return FlowKt.combine(flow1, flow2, flow3, flow4, transform);
    }

    @SuppressWarnings("unchecked")
    public static Flow p(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    @SuppressWarnings("unchecked")
    public static Flow o(Flow flow, long timeoutMillis) {
        return FlowKt.debounce(flow, timeoutMillis);
    }

    @SuppressWarnings("unchecked")
    public static Object t(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }
}
