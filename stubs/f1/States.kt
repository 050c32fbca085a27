// Adapter: short names of Compose runtime's state types in the shrunk code.
package f1

typealias Composer = androidx.compose.runtime.Composer
typealias a1_2<T> = androidx.compose.runtime.MutableState<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias y2_2<T> = androidx.compose.runtime.State<T>
typealias State<T> = androidx.compose.runtime.State<T>
typealias g1_2 = androidx.compose.runtime.MutableIntState
typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias f1_2 = androidx.compose.runtime.MutableFloatState
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
typealias h1_2 = androidx.compose.runtime.MutableLongState
typealias o1_2 = androidx.compose.runtime.CompositionLocalMap
typealias CompositionLocal<T> = androidx.compose.runtime.CompositionLocal<T>
typealias CompositionContext = androidx.compose.runtime.CompositionContext

/** The shrunk getters of the primitive states: MutableFloatState.floatValue, MutableIntState.intValue and MutableLongState.longValue. */
fun f1_2.j(): Float = floatValue
fun g1_2.j(): Int = intValue
fun h1_2.j(): Long = longValue

/** ProvidableCompositionLocal.provides(value), under its shrunk name. */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
