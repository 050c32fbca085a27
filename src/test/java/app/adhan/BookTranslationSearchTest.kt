/*
 * Checks the book search end to end on real Room databases: book 5's chapters and content go into
 * the content database, Builder indexes the book, and translation rows go into the user database.
 * Every query then goes through BookTranslationRepository's paging source by a Refresh load, and
 * the result is cast straight to a Page, so a load error fails the test at the cast. The
 * assertions share one database state and run in order, and the last one relies on the index built
 * by the first prepare.
 */
package app.adhan

import androidx.paging.PagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.config.Builder
import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import app.data.repository.Codec
import app.search.ui2.ChapterUiModel
import app.search.ui2.ContentItem
import app.search.ui2.SearchQuery
import app.search.ui2.SearchTranslation
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The book search's rules: a translation is searched only in the chosen translator's texts (none
 * chosen: nothing found), the pages follow each other until one comes short, and a book already in
 * the index is not indexed again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookTranslationSearchTest {
    @Test
    fun translationsAreSearchedForTheChosenTranslatorAndPagesFollowEachOther() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        val contents = graph.database.get() as ObronixDatabase
        val users = graph.userDatabase.get() as ObronixUserDatabase
        // Writes the book, its two chapters and one content row in a single write transaction;
        // both chapter names contain "one", which the paging checks below count on.
        performSuspending(contents, false, true) { c ->
            listOf("INSERT INTO books VALUES (5, 'Book', 'b', 1)", "INSERT INTO book_chapters VALUES (50, 5, NULL, 'One', NULL, 1, NULL)",
                "INSERT INTO book_chapters VALUES (51, 5, NULL, 'One more', NULL, 2, NULL)", "INSERT INTO book_contents VALUES (500, 50, 'Text', 1)").forEach { c.execSQL(it) }
        }
        val codec = Codec(users.subscriptionDao)
        // Indexes book 5 from the rows just written, so it has to follow that insert.
        Builder(contents, codec).prepare(5)
        // Content 500 gets a displayed translation by translator 8 and two searchable rows, one
        // for translator 8 and one for translator 9, both matching "patience"; the displayed text
        // keeps its capital while the searchable copies are lower case.
        performSuspending(users, false, true) { c ->
            listOf("INSERT INTO book_translation_contents (id, book_translation_id, book_content_id, text) VALUES (900, 8, 500, 'Patience is light')",
                "INSERT INTO searchable_book_translation_contents (translation_id, book_translator_id, book_content_id, text) VALUES (900, 8, 500, 'patience is light')",
                "INSERT INTO searchable_book_translation_contents (translation_id, book_translator_id, book_content_id, text) VALUES (901, 9, 500, 'patience')").forEach { c.execSQL(it) }
        }
        val repository = BookTranslationRepository(BookTranslationDatabase(contents), BookTranslationDao(users), graph.apiService.get() as ApiService)
        // Loads one page of size rows starting at key offset; a null key asks for the first page.
        suspend fun page(query: SearchQuery, offset: Int? = null, size: Int = 20) =
            repository.searchPagingSource(5, query).load(PagingSource.LoadParams.Refresh(offset, size, false)) as PagingSource.LoadResult.Page<Int, ChapterUiModel>

        assertEquals(emptyList<ChapterUiModel>(), page(SearchQuery(emptyList(), emptySet(), "patience", ContentItem.Translation)).data)
        // With translator 8 chosen, single() proves that translator 9's matching row 901 is left
        // out, and the upper-case query still matches the lower-case searchable text.
        val found = page(SearchQuery(listOf(8), emptySet(), "PATIENCE", ContentItem.Translation)).data.single() as SearchTranslation
        assertEquals("Patience is light" to "One", found.translationAndBookChapter.bookTranslation.text to found.translationAndBookChapter.bookContentAndBookChapter.chapter.name)

        // Two chapters match "one": a page of one is followed by the next, which comes short and ends the pages.
        val first = page(SearchQuery(emptyList(), emptySet(), "one", ContentItem.Chapter), size = 1)
        // The first page of one row yields next key 1, the offset of the second match.
        assertEquals(1, first.nextKey)
        // From key 1, with room for two rows, only "One more" is left, so the short page has no
        // next key.
        assertEquals(null, page(SearchQuery(emptyList(), emptySet(), "one", ContentItem.Chapter), first.nextKey, 2).nextKey)

        // A book already in the index keeps its rows: a renamed chapter is still found by its old name.
        performSuspending(contents, false, true) { c -> c.execSQL("UPDATE book_chapters SET name = 'Renamed' WHERE id = 50") }
        Builder(contents, codec).prepare(5)
        // Had the second prepare rebuilt the index from the renamed row, only "One more" would
        // match and the size would be 1.
        assertEquals(2, page(SearchQuery(emptyList(), emptySet(), "one", ContentItem.Chapter)).data.size)
    }
}
