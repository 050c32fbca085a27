/*
 * Runs a paged full-text search within one book and returns the matching rowids as Ints. Mode 0
 * searches chapter names and any other mode searches chapter contents. Both branches fill four
 * placeholders in the same order (book id, query, limit, offset), read the first column of each
 * row, and close the statement in finally.
 */
package app.data.dao

import q8.a_2
import q8.*

// Mode 0 searches chapter names, any other mode searches chapter contents.
class SearchRowIdQuery(
    val bookId: Int,
    val limit: Int,
    val offset: Int,
    val mode: Int,
    val query: String
) : Function1<a_2, Any?> {
    override fun invoke(p1: a_2): Any? {
        return when (mode) {
            0 -> {
                val statement =
                    p1.R0("SELECT rowid FROM search_book_chapters WHERE book_id = ? AND name MATCH ? LIMIT ? OFFSET ?")
                val list: MutableList<Int> = mutableListOf()
                try {
                    statement.e(1, bookId.toLong())
                    statement.P(2, query)
                    // LIMIT and OFFSET page the results. For example, limit 20 with offset 40
                    // returns the third page of 20 rows.
                    statement.e(3, limit.toLong())
                    statement.e(4, offset.toLong())
                    while (statement.L0()) {
                        list.add(statement.getLong(0).toInt())
                    }
                } finally {
                    statement.close()
                }
                list
            }

            else -> {
                // Content rows reach their book through the chapter's rowid. Putting the table
                // name on the left of MATCH searches every column of the full-text table.
                val statement = p1.R0("""
    SELECT content.rowid
    FROM searchable_book_contents AS content
    INNER JOIN search_book_chapters AS chapter ON content.book_chapter_id = chapter.rowid
    WHERE chapter.book_id = ? AND searchable_book_contents MATCH ? LIMIT ? OFFSET ?""")
                val list: MutableList<Int> = mutableListOf()
                try {
                    statement.e(1, bookId.toLong())
                    statement.P(2, query)
                    statement.e(3, limit.toLong())
                    statement.e(4, offset.toLong())
                    while (statement.L0()) {
                        // Column 0 is the selected rowid. Each value is narrowed with toInt before
                        // being added.
                        list.add(statement.getLong(0).toInt())
                    }
                } finally {
                    statement.close()
                }
                list
            }

        }

    }
}
