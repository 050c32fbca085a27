// Adapter: `il` is the shrinker's short package of kotlinx.coroutines; each name stands for the
// class named beside it.
package il

typealias z_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias f1_2 = kotlinx.coroutines.Job
