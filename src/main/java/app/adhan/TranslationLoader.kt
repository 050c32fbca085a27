/*
 * Loads translation data in one of three ways picked by variant: paging hizb rows, fetching chosen
 * translation contents by id, or paging book translation contents. The two paging paths fetch
 * batches keyed by translationId and the last id seen. For each non-empty batch they launch a
 * PageHandler child job in the caller's scope, so handling overlaps with fetching the next batch.
 * The by-id path builds SQL that unions the main and user_schema translation tables, joins
 * contents and chapters, and maps each row to a BookTranslationAndBookChapter.
 */
package app.adhan

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import chaptermapping.toBookChapter
import contentmapping.toContentItem
import dao.PageQuery
import dao.TranslationContentsQuery
import entity.BookTranslationContentEntity
import entity.HizbEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.BookContentAndBookChapter
import app.content.BookTranslation
import app.content.BookTranslationAndBookChapter

class TranslationLoader(
    private val repository: QuranRepository,
    private val translationId: Int,
    private val variant: Int
) {
    /**
     * The type of arg depends on variant: a List<Int> of content ids for 1, and a CoroutineScope
     * for any other value. A mismatched arg throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(arg: Any?): Any? = when (variant) {
        0 -> loadHizbContents(arg as CoroutineScope)
        1 -> loadTranslations(arg as List<Int>)
        else -> loadBookTranslations(arg as CoroutineScope)
    }

    suspend fun loadHizbContents(scope: CoroutineScope) {
        // Pages through the rows: each page goes to a child job, the next page starts after its last id.
        var page = performSuspending(repository.hizbStore.db, true, false, PageQuery(translationId, 0, 15))
        while (page.isNotEmpty()) {
            val lastId = (page.last() as HizbEntity).id
            // The launched handler is not awaited, so this returns after the first empty batch
            // while handlers may still be running in scope.
            scope.launch(block = PageHandler(repository, page, 0))
            page = performSuspending(repository.hizbStore.db, true, false, PageQuery(translationId, lastId, 15))
        }
    }

    suspend fun loadTranslations(ids: List<Int>): List<BookTranslationAndBookChapter> {
        val bookTranslationDatabase = repository.database
        // The query is assembled at run time because each IN list needs one placeholder per id.
        val builder = StringBuilder("\n        SELECT \n            tc.*,\n            contents.id AS content_id, contents.book_chapter_id AS content_book_chapter_id, contents.text AS content_text, contents.`order` AS content_order,\n            chapters.id AS chapter_id, chapters.book_id AS chapter_book_id, chapters.name AS chapter_name, chapters.`order` AS chapter_order, chapters.parent_chapter_id AS chapter_parent_chapter_id, chapters.start_content_id AS chapter_start_content_id, chapters.description AS chapter_description\n        FROM (\n            SELECT * FROM book_translation_contents WHERE id IN (")
        val size = ids.size
        // appendPlaceholders writes size comma-separated question marks, so three ids give ?,?,?.
        appendPlaceholders(builder, size)
        builder.append(") AND book_translation_id = ")
        builder.append("?")
        builder.append("\n")
        builder.append("            UNION ALL")
        builder.append("\n")
        // The id list and translation filter repeat for the user_schema table, so the SQL carries
        // 2 × size + 2 placeholders, for example 8 for three ids.
        builder.append("            SELECT * FROM user_schema.book_translation_contents WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(") AND book_translation_id = ")
        builder.append("?")
        builder.append("\n")
        // UNION ALL keeps duplicates, so an id present in both tables yields two rows.
        builder.append("        ) AS tc")
        builder.append("\n")
        // The inner joins drop any translation row whose content or chapter row is missing.
        builder.append("        INNER JOIN book_contents contents ON tc.book_content_id = contents.id")
        builder.append("\n")
        val query = builder.append("        INNER JOIN book_chapters chapters ON contents.book_chapter_id = chapters.id")
            .append("\n").append("    ").toString()
        val rows = performSuspending(
            bookTranslationDatabase.db,
            true,
            true,
            TranslationContentsQuery(query, ids, size, translationId)
        )
        // Each joined row becomes one result in row order. The content's fields fill
        // BookTranslation, and the joined rows go through toContentItem and toBookChapter.
        return rows.map {
            val content = it.translationContent
            BookTranslationAndBookChapter(
                bookTranslation = BookTranslation(
                    content.id,
                    content.bookTranslationId,
                    content.bookContentId,
                    content.text
                ),
                bookContentAndBookChapter = BookContentAndBookChapter(
                    content = it.content.toContentItem(),
                    chapter = it.chapter.toBookChapter()
                )
            )
        }
    }

    suspend fun loadBookTranslations(scope: CoroutineScope) {
        // Same paging as above, over the translation contents.
        var page = performSuspending(repository.database.db, true, false, PageQuery(translationId, 0, 7))
        while (page.isNotEmpty()) {
            val lastId = (page.last() as BookTranslationContentEntity).id
            scope.launch(block = PageHandler(repository, page, 1))
            page = performSuspending(repository.database.db, true, false, PageQuery(translationId, lastId, 7))
        }
    }
}
