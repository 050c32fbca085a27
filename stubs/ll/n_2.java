package ll;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Adapter: {@code ll.n_2} is the shrinker's merged short name of kotlinx.coroutines.flow's FlowKt; {@code z} is launchIn. */
@SuppressWarnings("rawtypes")
public final class n_2 {
    private n_2() {}

    public static Job z(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
