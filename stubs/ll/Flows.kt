// Adapter: `ll` is the shrinker's short package of kotlinx.coroutines.flow; each name stands for
// the class named beside it.
package ll

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias h_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias k1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
