// Adapter: `il` is the shrinker's short package of kotlinx.coroutines; each name stands for the
// class named beside it.
package il

typealias z_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias f1_2 = kotlinx.coroutines.Job

/** Job.cancel(cause), as the shrunk code calls it (`job.c(null)`). */
fun f1_2.c(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)
