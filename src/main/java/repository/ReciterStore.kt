/*
 * Picks a book chapter's reciter and loads that reciter's timings. The content database lists the
 * chapter's reciters, and the caller's chosen id selects one of them. The timing query then runs
 * on the same database for the picked reciter.
 */
package repository

import androidx.room.util.performSuspending
import app.book.model.BookChapterReciterTimingEntity
import app.content.BookChapterReciterWithTimings
import app.data.dao.AppDatabaseHolder
import app.data.dao.BookQuery
import app.data.dao.EntryStore

/**
 * The reciters of the books' chapters: [dao] is the user database's DAO that keeps the reciter
 * chosen for each chapter (book_chapter_reciter's selected_reciter_id: the content database's
 * book_chapter_reciter row id), [reciters] reads the
 * chapters' reciters and their timings from the content database.
 */
class ReciterStore(val dao: EntryStore, private val reciters: AppDatabaseHolder) {
    /**
     * The chapter's reciter with its timings: the one chosen for the chapter, else the chapter's
     * first by order; null when the chapter has no reciter.
     */
    suspend fun chapterReciter(chapterId: Int, selectedReciterId: Int?): BookChapterReciterWithTimings? {
        // Each entry's id is the chapter-reciter row id, the same kind of id the user database
        // stores as the selected one.
        val all = reciters.getBookChapterReciters(chapterId)
        // With reciters [3, 7], a selected id of 7 picks 7, while a null or unknown id (9) falls
        // back to 3. An empty list returns null before any timing query runs.
        val reciter = all.firstOrNull { it.id == selectedReciterId } ?: all.firstOrNull() ?: return null
        // The timing query is keyed by the nested reciter's id, not by the row id used for the
        // choice above; its untyped result is cast to timing entities.
        @Suppress("UNCHECKED_CAST")
        val timings = performSuspending(reciters.database, true, false) { BookQuery(chapterId, reciter.reciter.id, 5)(it) } as List<BookChapterReciterTimingEntity>
        // The timings are copied into a new ArrayList, the list type the result holds.
        return BookChapterReciterWithTimings(reciter, ArrayList(timings))
    }
}
