// Adapter: `runtime.MutableState2` is Compose runtime's State (androidx.compose.runtime), which the
// restored code only reads.
package runtime

typealias MutableState2<T> = androidx.compose.runtime.State<T>
