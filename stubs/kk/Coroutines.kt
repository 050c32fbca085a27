// Adapter: `kk` is the shrinker's short package of kotlin.coroutines.
package kk

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias c_2 = kotlin.coroutines.Continuation<Any?>
