// Adapter: the shrunk classes of kotlinx.coroutines.flow's operators that the compiled Java
// constructs by name; each hands on to the operator named beside it.
package ll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** `source.onStart(action)`. */
class MergedFlow<T>(source: Flow<T>, action: suspend FlowCollector<T>.() -> Unit) : Flow<T> by source.onStart(action)

/** `source.onCompletion(action)`. */
class CombinedFlow<T>(source: Flow<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit) : Flow<T> by source.onCompletion(action)
