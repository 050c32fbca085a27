/*
 * Supplies the hint flow for one load direction and generation, after adjusting the shared load
 * state under the state holder's mutex.
 */
package app.book

import app.data.lists.ArrayFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.withLock

class PageLoader(
    private val snapshot: FetcherSnapshot,
    private val loadType: LoadType,
) : suspend (FlowCollector<Any?>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, generationId: Int) {
        val stateHolder = snapshot.stateHolder
        var hints: Flow<Any?>? = null
        stateHolder.mutex.withLock {
            val loadStates = stateHolder.state.sourceLoadStates
            // If the value for loadType is NotLoading.COMPLETE, an empty ArrayFlow replaces the
            // hint stream. An existing LoadError is left as it is.
            if (loadStates.z(loadType) == NotLoading.COMPLETE) {
                // Nothing more loads in this direction, so no hints are forwarded.
                hints = ArrayFlow(4, arrayOf<GenerationalHint>())
            } else if (loadStates.z(loadType) !is LoadError) {
                loadStates.n0(loadType, NotLoading.INCOMPLETE)
            }
        }
        // Collection starts only after withLock returns, so the mutex is not held while hints
        // flow. Generation 0 gets every hint; later generations drop the first one.
        collector.emitAll(
            hints ?: TransformedFlow(
                snapshot.hintHandler.hintFor(loadType).drop(if (generationId == 0) 0 else 1),
                generationId,
                0,
            )
        )
    }
}
