// Adapter: the shrunk classes of kotlinx.coroutines.flow's operators that the compiled Java
// constructs by name; each hands on to the operator named beside it.
package ll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach

/** `source.onStart(action)`. */
class MergedFlow<T>(source: Flow<T>, action: suspend FlowCollector<T>.() -> Unit) : Flow<T> by source.onStart(action)

/** `source.onCompletion(action)`. */
class CombinedFlow<T>(source: Flow<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit) : Flow<T> by source.onCompletion(action)

/**
 * `s_2`: the shrunk class of kotlinx.coroutines.flow's onEach (its compiled form: the flow, the
 * action as a suspend (value, continuation) lambda, then a kind; 3 is onEach).
 */
@Suppress("UNCHECKED_CAST")
class s_2(source: Flow<Any?>, action: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Flow<Any?> by source.onEach(action as suspend (Any?) -> Unit)
