package flows

import app.books.FavoriteViewModel
import app.content.BookContentAndBookChapter
import app.content.QuranSurah
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that loads, for each list of ids its upstream emits, the items of [viewModel]'s
 * repositories, by [kind]: 7 the favourite surahs (the chapters' source, each chapter a surah of
 * the Quran), 8 the favourite verses with their surahs (the contents' repository). An id whose
 * row is gone from the content database is left out.
 */
class ViewModelFlow(private val kind: Int, private val upstream: Flow<*>, private val viewModel: FavoriteViewModel) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect { ids ->
            val list = ids as List<*>
            when (kind) {
                7 -> collector.emit(list.mapNotNull { runCatching { viewModel.chapterCache.getChapter(it as Int) }.getOrNull() as? QuranSurah })
                else -> collector.emit(viewModel.contentCache.getContentsWithChapters(list.map { it as Int }) as List<BookContentAndBookChapter>)
            }
        }
    }
}
