/*
 * Replaces each list the upstream emits with the favourites loaded for it. The downstream
 * collector is wrapped in a SuspendMapper, so nothing runs until the flow is collected, and each
 * collection collects the upstream anew.
 */
package flows

import app.books.FavoriteViewModel
import app.books.SuspendMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that loads the favourites of [viewModel]'s repositories for each list its upstream
 * emits, through SuspendMapper: kind 7 the favourite chapters (SuspendMapper kind 0, the
 * chapters' source), 8 the favourite contents by their ids (SuspendMapper kind 1, the contents'
 * repository).
 */
class ViewModelFlow(private val kind: Int, private val upstream: Flow<*>, private val viewModel: FavoriteViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind but 7 selects mapper 1.
        upstream.collect(SuspendMapper(collector, viewModel, if (kind == 7) 0 else 1))
    }
}
