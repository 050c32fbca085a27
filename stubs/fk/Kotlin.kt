// Adapter: `fk` is the shrinker's short package of the kotlin package; each name stands for the
// class named beside it. `fk.z_2` (kotlin.Unit, used through its field `a`) is the Java class z_2.
package fk

typealias Unit = kotlin.Unit
typealias Pair<A, B> = kotlin.Pair<A, B>
typealias j_2<A, B> = kotlin.Pair<A, B>
typealias p_2<A, B, C> = kotlin.Triple<A, B, C>
typealias g_2<T> = kotlin.Lazy<T>
// `fk.e_2` is kotlin.Function, the supertype of every function type.
typealias e_2 = kotlin.Function<Any?>
typealias h_2 = kotlin.LazyThreadSafetyMode
typealias Result<T> = kotlin.Result<T>
