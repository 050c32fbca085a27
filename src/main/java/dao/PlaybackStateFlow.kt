/*
 * Maps each translator id from upstream to a repository read, so every upstream emission yields
 * exactly one downstream emission, in the same order.
 */
package dao

import app.book2.BookReaderViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.PlaybackRepository

/**
 * A flow over the chosen translator's id that [upstream] emits (kind 2): the reader's chapter's
 * contents, each with that translator's text, from [repository].
 */
class PlaybackStateFlow(
    private val upstream: Flow<*>,
    private val repository: PlaybackRepository,
    private val viewModel: BookReaderViewModel,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each read finishes before the next id is taken. chapterId is read at every emission, not
        // at construction. An upstream value that is not a Number throws here.
        upstream.collect { collector.emit(repository.syncBookTranslations(viewModel.chapterId, (it as Number).toInt())) }
    }
}
