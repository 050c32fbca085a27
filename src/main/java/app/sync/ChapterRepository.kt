/*
 * Maps each settings value to a page number. The last-read place of book 2 is checked against the
 * requested chapter, and when it matches, its content id is looked up in quran_segments on the
 * content database.
 */
package app.sync

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.DataStoreHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Where the reader stands in the Quran, for the telralor's progress. */
class ChapterRepository(private val holder: DataStoreHolder, private val contentDatabase: RoomDatabase) {
    /**
     * The Quran page of the last-read verse (the settings' last-read place of book 2) while it lies
     * in chapter [chapterId], else 0; again on each change of that place.
     */
    fun observeReadingPage(chapterId: Int): Flow<Int> = holder.settings.map { settings ->
        val address = settings.lastReadBookChapter[2]
        // A missing place and a place in another chapter both give 0 without touching the
        // database.
        if (address == null || address.chapterId != chapterId) 0
        else performSuspending(contentDatabase, true, false) { connection ->
            connection.prepare("SELECT page FROM quran_segments WHERE book_content_id = ?").use { st ->
                st.bindLong(1, address.contentId.toLong())
                // Only the first matching row is read. With no row the page is also 0, so callers
                // cannot tell this case from the ones above.
                if (st.step()) st.getLong(0).toInt() else 0
            }
        }
    }
}
