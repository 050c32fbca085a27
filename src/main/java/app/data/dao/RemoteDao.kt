/*
 * Builds flows of most_used_list_items entries, either the top-level ones or the children of one
 * parent. Both public methods go through mostUsedItems, which left-joins each entry to
 * book_chapters, computes an available flag and maps the rows to MostUsedItem in id order. The
 * flow watches both tables, so storing or removing a chapter makes the lists emit again with
 * updated availability.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import app.content.MostUsedItem
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class RemoteDao(val database: RoomDatabase) {
    /**
     * The top-level most-used lists (no parent), in id order; emitted again when the lists or the
     * chapters change. An entry is available when it opens no chapter or its chapter is stored.
     */
    fun source(): Flow<List<MostUsedItem>> = mostUsedItems("m.parentId IS NULL")

    /** The entries of the list [parentId], in id order, as [source] gives the top-level ones. */
    fun items(parentId: Long): Flow<List<MostUsedItem>> = mostUsedItems("m.parentId = ?", parentId)

    /**
     * The where text is pasted into the SQL, and args bind its placeholders in order starting at
     * 1; source passes no arguments and items passes the parent id.
     */
    private fun mostUsedItems(where: String, vararg args: Long): Flow<List<MostUsedItem>> =
        createFlow(database, false, arrayOf("most_used_list_items", "book_chapters")) { connection ->
            connection.prepare(
                "SELECT m.*, (m.chapterId IS NULL OR c.id IS NOT NULL) AS available FROM most_used_list_items m " +
                    "LEFT JOIN book_chapters c ON c.id = m.chapterId WHERE $where ORDER BY m.id"
            ).use { st ->
                args.forEachIndexed { i, a -> st.bindLong(i + 1, a) }
                val id = getColumnIndexOrThrow(st, "id")
                val title = getColumnIndexOrThrow(st, "title")
                val subtitle = getColumnIndexOrThrow(st, "subtitle")
                val icon = getColumnIndexOrThrow(st, "icon")
                val image = getColumnIndexOrThrow(st, "image")
                val chapterId = getColumnIndexOrThrow(st, "chapterId")
                val parentId = getColumnIndexOrThrow(st, "parentId")
                // The computed column is 1 or 0. For example, an entry with chapterId 7 and no
                // chapter row 7 fails both sides of the OR, so it gets 0 and is unavailable. An
                // entry with no chapterId always gets 1.
                val available = getColumnIndexOrThrow(st, "available")
                val items = ArrayList<MostUsedItem>()
                while (st.step()) {
                    // Each nullable column is tested with isNull first, so a NULL stays null in
                    // the item instead of being read as a value.
                    items.add(MostUsedItem(
                        st.getLong(id).toInt(), st.getText(title),
                        if (st.isNull(subtitle)) null else st.getText(subtitle),
                        if (st.isNull(icon)) null else st.getText(icon),
                        if (st.isNull(image)) null else st.getText(image),
                        if (st.isNull(chapterId)) null else st.getLong(chapterId),
                        if (st.isNull(parentId)) null else st.getLong(parentId),
                        st.getLong(available) != 0L,
                    ))
                }
                items
            }
        }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
