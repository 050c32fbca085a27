/*
 * Reads one keyset page of translated contents. Each call binds its three values to a fixed
 * statement and steps through the rows. use closes the statement, even when a read fails.
 */
package dao

import androidx.sqlite.SQLiteConnection
import entity.BookTranslationContentEntity

/**
 * One page of a translator's stored contents: the [limit] rows of book_translation_contents of
 * translator [translationId] after the row [afterId], in their ids' order (TranslationLoader pages
 * on with the last id of each page).
 */
class PageQuery(
    private val translationId: Int,
    private val afterId: Int,
    private val limit: Int,
) : (SQLiteConnection) -> List<BookTranslationContentEntity> {
    override fun invoke(connection: SQLiteConnection): List<BookTranslationContentEntity> =
        connection.prepare("SELECT id, book_translation_id, book_content_id, text FROM book_translation_contents WHERE book_translation_id = ? AND id > ? ORDER BY id LIMIT ?").use { st ->
            st.bindLong(1, translationId.toLong())
            st.bindLong(2, afterId.toLong())
            st.bindLong(3, limit.toLong())
            // Columns are read by position in the SELECT's order, and ids are narrowed from Long
            // to Int. For example, afterId 0 with limit 100 yields the 100 smallest ids above 0.
            // Fewer than limit rows means no more rows follow.
            buildList { while (st.step()) add(BookTranslationContentEntity(st.getLong(0).toInt(), st.getLong(1).toInt(), st.getLong(2).toInt(), st.getText(3))) }
        }
}
