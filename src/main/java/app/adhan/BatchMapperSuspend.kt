package app.adhan

import app.data.dao.ChapterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.platform.PrayerTimeMapper

class BatchMapperSuspend(private val source: ChapterRepository, private val type: Int) {
    suspend fun map(list: List<Int>): List<Any> {
        return when (type) {
            // Type 2 reads root chapters; every other type reads plain chapters, so an unknown
            // type still falls back to chapters.
            2 -> source.dao.getRootChaptersByIds(list).map { PrayerTimeMapper.toRootChapter(it) }
            else -> source.dao.getChaptersByIds(list).map { PrayerTimeMapper.toChapter(it) }
        }
    }

    /** Reads the chapters of [type] page by page after the last seen id, handling each page in its own coroutine. */
    suspend fun loadAllPages(scope: CoroutineScope) {
        // Paging starts after id 0 and continues from the last id of each page, so each page is
        // expected in ascending id order; the loop ends on the first empty page.
        var page = source.dao.getChaptersAfter(type, 0)
        while (page.isNotEmpty()) {
            val batch = page
            val lastId = batch.last().id
            // Pages are handed off without waiting, so several may be processed at once and
            // loadAllPages can return before processing finishes.
            scope.launch { source.processPage(batch) }
            page = source.dao.getChaptersAfter(type, lastId)
        }
    }
}
