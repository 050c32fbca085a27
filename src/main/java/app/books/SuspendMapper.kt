package app.books

import kotlinx.coroutines.flow.FlowCollector
import app.content.FavoriteBookChapter

// Transforms each emitted list through the view model before passing the result downstream.
class SuspendMapper(@JvmField val next: FlowCollector<Any?>, @JvmField val service: FavoriteViewModel, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any nonzero kind passes the list straight to contentCache.loadAll.
        if (this.kind != 0) {
            next.emit(service.contentCache.loadAll(value as List<*>))
        } else {
            // kind 0 expects a List of FavoriteBookChapter; a different element type throws
            // ClassCastException when the ids are read, and an empty list loads no ids.
            val chapterIds = (value as List<FavoriteBookChapter>).map { favoriteEntity -> favoriteEntity.chapterId }
            next.emit(service.chapterCache.loadByIds(chapterIds))
        }
    }
}
