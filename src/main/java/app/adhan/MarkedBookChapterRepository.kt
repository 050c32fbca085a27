package app.adhan

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ir.obronix.android.core.network.ApiService

/**
 * The marked book chapters: the API's most-used lists, each with its items, kept in the content
 * database's most_used_list_items (which replaced the marked-chapter tables); a list's row has no
 * parent, its items point at it.
 */
class MarkedBookChapterRepository(
    private val apiService: ApiService,
    private val database: RoomDatabase,
) {
    /** Replaces the stored lists with the API's; a failed fetch keeps the stored ones. */
    suspend fun syncMarkedBookChapters() {
        val lists = apiService.fetchAppVersion()
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM most_used_list_items").use { it.step() }
            connection.prepare(
                "INSERT INTO `most_used_list_items` (`title`,`subtitle`,`icon`,`image`,`uuid`,`parentId`,`chapterId`) VALUES (?,?,?,?,?,?,?)"
            ).use { st ->
                for (list in lists) {
                    st.bindRow(list.title, list.subtitle, list.icon, list.image, list.uuid, null, list.chapterId)
                    val parentId = connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
                    for (item in list.items.orEmpty()) {
                        st.bindRow(item.title, item.subtitle, item.icon, item.image, null, parentId, item.chapterId)
                    }
                }
            }
        }
    }

    private fun SQLiteStatement.bindRow(vararg values: Any?) {
        values.forEachIndexed { i, v ->
            when (v) {
                null -> bindNull(i + 1)
                is Long -> bindLong(i + 1, v)
                else -> bindText(i + 1, v.toString())
            }
        }
        step()
        reset()
    }
}
