/*
 * Replaces the stored most-used lists with the API's. It fetches first, runs the playlist DAO
 * step, and then, in one write transaction, inserts each list row followed by its item rows. Each
 * item is linked to the id that SQLite gave its list.
 */
package app.adhan

import androidx.room.util.performSuspending
import app.book.model.MostUsedListEntity
import app.data.dao.MultiEntityInsertAdapter
import app.data.dao.waitForOwner
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.network.ApiService

/**
 * The marked book chapters: the API's most-used lists, each with its items, kept in the content
 * database's most_used_list_items (which replaced the marked-chapter tables); a list's row has no
 * parent, its items point at it.
 */
class MarkedBookChapterRepository(
    private val apiService: ApiService,
    private val database: ObronixDatabase,
) {
    /** Replaces the stored lists with the API's; a failed fetch keeps the stored ones. */
    suspend fun syncMarkedBookChapters() {
        val lists = apiService.fetchAppVersion()
        // The stored lists go first, through their DAO (its row ids start again from 1).
        database.getPlaylistDao().waitForOwner()
        // Room's flags here ask for a writable connection inside a transaction, so a failure
        // partway leaves none of the new lists and items inserted.
        performSuspending(database, false, true) { connection ->
            // MultiEntityInsertAdapter's kind 7: an id of 0 lets SQLite give the row its id.
            val adapter = MultiEntityInsertAdapter(7)
            for (list in lists) {
                // The returned row id becomes parentId for that list's items, so a list must be
                // inserted before its items. For example, a list given id 12 makes each of its
                // items store parent 12.
                val parentId = adapter.insertAndReturnId(connection, MostUsedListEntity(0, list.title, list.subtitle, list.icon, list.image, list.uuid, null, list.chapterId?.toInt()))
                // When a list's items are null, orEmpty stores the list alone, with no children.
                for (item in list.items.orEmpty()) {
                    adapter.insert(connection, MostUsedListEntity(0, item.title, item.subtitle, item.icon, item.image, null, parentId.toInt(), item.chapterId?.toInt()))
                }
            }
        }
    }
}
