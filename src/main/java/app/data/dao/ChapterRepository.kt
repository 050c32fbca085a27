/*
 * Builds chapter listing queries with an IN list sized to the given ids. Each query is wrapped in
 * a ChapterQuery that carries the same ids list and is handed to i_2.p together with the database.
 * Both methods group by chapter id and sort by the `order` column. They differ in what
 * childrenSize counts and in the third argument passed to i_2.p.
 */
package app.data.dao

import h8.z_2
import m8.i_2

class ChapterRepository(
    val database: z_2
) {

    suspend fun getChaptersByIds(ids: List<Int>): Any {
        val builder = StringBuilder(
            """
            SELECT book_chapters.*, count(child_chapter.id) AS childrenSize
            FROM book_chapters 
            LEFT JOIN book_chapters child_chapter ON child_chapter.parent_chapter_id = book_chapters.id
            WHERE book_chapters.id IN ("""
        )
        i_2.a(ids.size, builder)
        val sql = builder.append(
            """)
            GROUP BY book_chapters.id
            ORDER BY book_chapters.`order`
            """
        ).toString()
        return i_2.p(database, true, false, ChapterQuery(0, sql, ids))
    }

    /**
     * Only chapters with no parent qualify, and childrenSize counts book_contents rows rather than
     * child chapters.
     */
    suspend fun getRootChaptersByIds(ids: List<Int>): Any {
        val builder = StringBuilder(
            """
            SELECT book_chapters.*, count(content.id) AS childrenSize
            FROM book_chapters LEFT JOIN book_contents content ON content.book_chapter_id = book_chapters.id
            WHERE book_chapters.parent_chapter_id IS NULL AND book_chapters.id in ("""
        )
        i_2.a(ids.size, builder)
        val sql = builder.append(
            """)
            GROUP BY book_chapters.id
            ORDER BY book_chapters.`order`
        """
        ).toString()
        return i_2.p(database, true, true, ChapterQuery(1, sql, ids))
    }


    companion object {
        fun getInstance(): List<kotlin.reflect.KClass<*>> = emptyList()

    }

}
