// Adapter: `h1.e_2` is the shrinker's short name of Compose runtime's MutableVector.
package h1

typealias e_2<T> = androidx.compose.runtime.collection.MutableVector<T>
