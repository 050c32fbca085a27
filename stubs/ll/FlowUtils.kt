// Adapter: `ll.FlowUtils` stands for kotlinx.coroutines.flow's top-level functions that the
// compiled Java calls (createStateFlow is MutableStateFlow(value)).
package ll

object FlowUtils {
    @JvmStatic
    fun <T> createStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> =
        kotlinx.coroutines.flow.MutableStateFlow(value)
}
