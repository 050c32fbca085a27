package domain

import app.content.FavoriteBookChapter
import app.content.FavoriteBookContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each list its upstream emits, by [kind]: 5 takes the favourite chapter rows to
 * their chapter ids, 7 the favourite content rows to their content ids (the order of the rows kept).
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect { rows ->
            when (kind) {
                5 -> collector.emit((rows as List<*>).map { (it as FavoriteBookChapter).chapterId })
                else -> collector.emit((rows as List<*>).map { (it as FavoriteBookContent).contentId })
            }
        }
    }
}
