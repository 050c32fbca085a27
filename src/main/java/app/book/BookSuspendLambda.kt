/*
 * Implements a two-argument suspend function whose body is chosen by the integer `kind`, with
 * `source` holding the one captured value that each branch casts to the type it needs. Kinds 0 to
 * 4, 6, 7 and any other value treat the first argument as a FlowCollector and emit into it, while
 * kind 5 treats it as a Book and returns a page id. The branches build paging data, search result
 * flows, recite flows, reader UI state and book or page lookups from repository flows. Because
 * every input is untyped, pairing a kind with a source or arguments of the wrong type fails with
 * ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.book

import android.support.v4.media.session.ChapterBookRepository
import androidx.paging.PageFetcher
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import dao.BookDaoImpl
import data.BookPageRepository
import data.ChapterSearchSourceFactory
import data.SearchResultFlow
import data.SearchSourceFactory
import db.QueryFlows
import hint.SnapshotHintReceiver
import ir.obronix.android.R
import ir.obronix.android.core.model.Book
import ir.obronix.android.core.model.BookChapter
import ir.obronix.android.core.model.ChapterInfo
import ir.obronix.android.core.model.DownloadState
import ir.obronix.android.core.model.ReciteSettings
import ir.obronix.android.core.model.TextSettings
import ir.obronix.android.core.model.TranslatedBookContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.ThrowingCollector
import owner.PagingOwner
import query.BookQuery
import reader.ReaderUiState
import reader.ReaderViewModel
import receiver.PagerUiReceiver
import recite.ReciteFlow
import recite.ReciteUiState
import recite.ReciteViewModel
import search.SearchType
import search.SearchViewModel
import text.TextNormalizer

// Several suspend lambdas in one class; `kind` selects the body and `source` is the captured value.
class BookSuspendLambda(
    private val kind: Int,
    private val source: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Binds kind 5, so the instance resolves a starting page id from a Book and the saved
     * last-page pairs.
     */
    constructor(bookPageRepository: BookPageRepository) : this(5, bookPageRepository)

    /**
     * Binds kind 2, which applies the five-argument transform to the first five elements of the
     * incoming array and emits the result.
     */
    constructor(transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?) : this(2, transform)

    /**
     * Every emitting branch falls through to return Unit; only kind 5 returns a value of its own.
     */
    override suspend fun invoke(scope: Any?, argument: Any?): Any? {
        when (kind) {
            // Wraps each PagingData with the captured PagingOwner before emitting, so downstream
            // code receives the owner together with the page stream.
            0 -> {
                val collector = scope as FlowCollector<Any?>
                val pagingData = argument as PagingData<*>
                collector.emit(OwnedPagingData(source as PagingOwner, pagingData))
            }
            // Turns one generation of the fetcher into a PagingData: events come from the
            // generation's snapshot, UI actions go through a receiver bound to the fetcher and its
            // retry bus, and hints go back to the same snapshot.
            1 -> {
                val pageFetcher = source as PageFetcher<*, *>
                val collector = scope as FlowCollector<Any?>
                val generation = argument as GenerationInfo
                val pageEventFlow = TransformedFlow(generation.snapshot.pageEventFlow, PageEventAction(2, 1, null), 3)
                val retryEventBus = pageFetcher.retryEventBus
                val uiReceiver = PagerUiReceiver(pageFetcher, retryEventBus)
                val hintReceiver = SnapshotHintReceiver(7, generation.snapshot)
                // Each incoming generation yields its own PagingData, so the collector sees one
                // emission per generation.
                collector.emit(PagingData(pageEventFlow, uiReceiver, hintReceiver, EmptyCachedEvent))
            }
            // Expects an array of at least five elements. Elements beyond the fifth are ignored,
            // and a shorter array throws ArrayIndexOutOfBoundsException.
            2 -> {
                val collector = scope as FlowCollector<Any?>
                val values = argument as Array<Any?>
                val transform = source as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
            }
            // The argument is a Triple of a page pair, the query text and the search type, and
            // every value of the chosen flow is forwarded to the collector.
            3 -> {
                val viewModel = source as SearchViewModel
                val sourceId = viewModel.sourceId
                val collector = scope as FlowCollector<Any?>
                val request = argument as Triple<*, *, *>
                val page = request.first as Pair<*, *>
                val query = request.second as String
                val type = request.third as SearchType
                val results: Flow<Any?>
                // A blank query, including one made only of whitespace, yields a single empty
                // PagingData and queries no source.
                if (query.isBlank()) {
                    results = flowOf(PagingData.empty<Any>())
                } else {
                    // Prefix search on the normalized query
                    val pattern = TextNormalizer.normalize(query) + "*"
                    // Ordinals 0 and 1 page through book and content search with the same pattern
                    // and source id, and ordinal 2 also needs a page index. Every pager uses 20
                    // items per page.
                    results = when (type.ordinal) {
                        0 -> {
                            val factory = SearchSourceFactory(viewModel.bookSearch, pattern, sourceId, 0)
                            SearchResultFlow(Pager(PagingConfig(pageSize = 20), null, factory).flow, 23)
                        }
                        1 -> {
                            val factory = SearchSourceFactory(viewModel.contentSearch, pattern, sourceId, 1)
                            SearchResultFlow(Pager(PagingConfig(pageSize = 20), null, factory).flow, 24)
                        }
                        2 -> {
                            // Only chapter search reads the pair, so a non-Number first element
                            // fails here and nowhere else.
                            val pageIndex = (page.first as Number).toInt()
                            val factory = ChapterSearchSourceFactory(viewModel.chapterSearch, pattern, sourceId, pageIndex)
                            SearchResultFlow(Pager(PagingConfig(pageSize = 20), null, factory).flow, 25)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // emitAll suspends until the chosen flow completes, so results keep being
                // forwarded for as long as that flow runs.
                collector.emitAll(results)
            }
            // Builds the recite stream for a ReciteUiState. The book id, mode, settings and
            // reciter must all be non-null.
            4 -> {
                val collector = scope as FlowCollector<Any?>
                val state = argument as ReciteUiState
                val viewModel = source as ReciteViewModel
                val bookId = state.bookId
                val reciteMode = state.reciteMode
                val reciteSettings = state.reciteSettings
                val reciter = state.reciter
                val reciteFlow: Flow<Any?>
                if (bookId != null && reciteMode != null && reciteSettings != null && reciter != null) {
                    // The saved last page is looked up by book id in the text settings and stays
                    // null when there are no settings or no matching pair. For lastPages [(3, 40),
                    // (7, 12)] and bookId 7 this gives 12.
                    val lastPage = state.textSettings?.lastPages?.firstOrNull { it.first == bookId }?.second
                    val pages = viewModel.bookPageRepository.observePages(bookId)
                    reciteFlow = ReciteFlow(pages, lastPage, reciter, reciteSettings, reciteMode)
                } else {
                    // When any required field is missing, the branch emits exactly one null.
                    reciteFlow = flowOf(null)
                }
                collector.emitAll(reciteFlow)
            }
            // Returns the saved last page for the book. When there is none, it returns the id of
            // the first observed page, and an empty page list gives null.
            5 -> {
                val book = scope as Book
                val lastPages = argument as List<Pair<Int, Int>>
                // Only the first pair with a matching book id counts. For book.id 4 and [(4, 9),
                // (4, 15)] the result is 9, and the repository is never read.
                val lastPage = lastPages.firstOrNull { it.first == book.id }
                // Without a saved page the book starts at its first page
                return if (lastPage != null) {
                    lastPage.second
                } else {
                    (source as BookPageRepository).observePages(book.id).first().firstOrNull()?.id
                }
            }
            // Combines eleven values into one ReaderUiState at fixed positions: 0 book, 1 enabled
            // flag, 2 chapter, 3 text settings, 4 recite settings, 5 chapter info, 6 download
            // state, 7 translated books, 8 selected text, 9 search flag and 10 query.
            6 -> {
                val viewModel = source as ReaderViewModel
                val collector = scope as FlowCollector<Any?>
                val values = argument as Array<Any?>
                val chapter = values[2] as BookChapter
                val translatedBooks = values[7] as List<TranslatedBookContent.Book>
                // A translation index already chosen on the view model wins. Otherwise the
                // chapter's translated book id is looked up in the list.
                var translationIndex = viewModel.selectedTranslationIndex
                if (translationIndex == null) {
                    val translatedBookId = chapter.translatedBookId
                    translationIndex = if (translatedBookId != null) {
                        // indexOfFirst returns -1 when the id is absent, and takeIf turns that
                        // into null. For id 31 in books with ids [12, 31] the index is 1.
                        translatedBooks.indexOfFirst { it.id == translatedBookId }.takeIf { it >= 0 }
                    } else {
                        null
                    }
                }
                val book = values[0] as Book
                val isEnabled = values[1] as Boolean
                val selectedText = values[8] as String?
                val textSettings = values[3] as TextSettings
                val reciteSettings = values[4] as ReciteSettings
                val chapterInfo = values[5] as ChapterInfo?
                val downloadState = values[6] as DownloadState
                // With no chosen or matching translation, the first translation, index 0, is used.
                val index = translationIndex ?: 0
                // Eight listed chapter ids map to their own title and description resources. Any
                // other chapter gets one of two general pairs at random, so the choice can differ
                // between emissions for the same chapter.
                val invitation = when (chapter.id) {
                    24075 -> Pair(R.string.label_invitation_tavasul_title, R.string.label_invitation_tavasul_description)
                    24554 -> Pair(R.string.label_invitation_vareth_title, R.string.label_invitation_vareth_description)
                    24658 -> Pair(R.string.label_invitation_ashura_title, R.string.label_invitation_ashura_description)
                    24663 -> Pair(R.string.label_invitation_arbaeen_title, R.string.label_invitation_arbaeen_description)
                    24738 -> Pair(R.string.label_invitation_al_yasin_title, R.string.label_invitation_al_yasin_description)
                    24745 -> Pair(R.string.label_invitation_nudbe_title, R.string.label_invitation_nudbe_description)
                    24747 -> Pair(R.string.label_invitation_ahd_title, R.string.label_invitation_ahd_description)
                    24865 -> Pair(R.string.label_invitation_amin_allah_title, R.string.label_invitation_amin_allah_description)
                    else -> listOf(
                        Pair(R.string.label_invitation_adie_model1_title, R.string.label_invitation_adie_model1_description),
                        Pair(R.string.label_invitation_adie_model2_title, R.string.label_invitation_adie_model2_description),
                    ).random()
                }
                // Searching counts as active only when the flag is set and the query is non-empty,
                // so a set flag with an empty query gives false.
                val isSearching = (values[9] as Boolean) && (values[10] as String).length > 0
                val searchQuery = values[10] as String
                collector.emit(
                    ReaderUiState(
                        book, chapter, translatedBooks, isEnabled, selectedText, textSettings, downloadState,
                        reciteSettings, chapterInfo, index, invitation, isSearching, searchQuery,
                    )
                )
            }
            // Looks up the book that owns the incoming chapter and emits it through a mapping
            // collector.
            7 -> {
                val collector = scope as FlowCollector<Any?>
                val chapter = argument as BookChapter
                val repository = source as ChapterBookRepository
                val bookId = chapter.bookId
                // The observed query is built for the chapter's book id and tied to the books
                // table.
                val bookFlow = QueryFlows.observe((repository.bookDao as BookDaoImpl).database, arrayOf("books"), BookQuery(bookId, 9))
                // If the collector is a ThrowingCollector, its stored exception is rethrown before
                // any collection starts.
                if (collector is ThrowingCollector) throw collector.e
                // collect suspends for as long as the book flow runs, and each value passes
                // through BookMappingCollector to the outer collector.
                bookFlow.collect(BookMappingCollector(collector, 5))
            }
            else -> {
                // Any other kind takes a pair of book id and page id and emits from the book's
                // observed pages through a collector that is given the page id.
                val collector = scope as FlowCollector<Any?>
                val ids = argument as Pair<*, *>
                val bookId = (ids.first as Number).toInt()
                val pageId = (ids.second as Number).toInt()
                val pages = (source as BookPageRepository).observePages(bookId)
                // As with kind 7, a ThrowingCollector's stored exception is rethrown before the
                // page flow is collected.
                if (collector is ThrowingCollector) throw collector.e
                pages.collect(PageMappingCollector(collector, pageId, 1))
            }
        }
        return Unit
    }
}
