// Adapter: `j8.FlowScheduler` is the shrunk class of kotlinx.coroutines.flow's two-flow combine;
// it hands on to combine(first, second, transform).
package j8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FlowScheduler<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) : Flow<R> by combine(first, second, transform)
