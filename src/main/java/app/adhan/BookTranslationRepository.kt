package app.adhan

import app.book.model.BookTranslationContentsEntity
import app.book.model.BookTranslationsEntity
import app.book.model.UserBookTranslationContentsEntity
import app.content.BookTranslations
import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.util.performSuspending
import app.content.Book
import app.content.BookChapter
import app.content.BookContentAndBookChapter
import app.content.BookTranslation
import app.content.BookTranslationAndBookChapter
import app.content.QuranSurah
import app.data.dao.BookDao
import app.data.dao.SearchRowIdQuery
import app.data.dao.SearchTranslationIdsQuery
import app.search.ui2.ChapterUiModel
import app.search.ui2.ContentItem
import app.search.ui2.SearchQuery
import app.text.normalizeName

class BookTranslationRepository(
    private val translationStore: BookTranslationDatabase,
    private val localStore: BookTranslationDao,
    private val networkDataSource: ApiService,
    ) : repository.BookRepository {
    suspend fun syncBookTranslations(bookId: Int, translatorId: Int) {
        val networkTranslatedContents = networkDataSource.fetchAdhanRange(bookId, translatorId)
        val entities = networkTranslatedContents.map {
            // Each fetched item is the translator's text of the content of its server id; the id is
            // 0 here, so the store gives each row its own.
            BookTranslationContentsEntity(it.text, 0, translatorId, it.id)
        }
        // Sync time is stored in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        val now = System.currentTimeMillis() / 1000
        saveTranslationContents(bookId, now, entities)
    }

    fun observeBookContents(bookId: Int): Flow<List<BookTranslationContentsEntity>> {
        return localStore.observeTranslationContents(bookId)
    }

    suspend fun loadFilteredBookContents(bookId: Int): List<BookTranslations> {
        // A set makes each membership check in the filter below constant time.
        val userTranslators = localStore.getUserTranslatorIds().toSet()
        return translationStore.fetchBookTranslations(bookId)
            .filter { it.id in userTranslators }
            .map {
                BookTranslations(
                    id = it.id,
                    bookId = it.bookId,
                    translator = it.translator,
                    order = it.order,
                    updatedAt = it.updatedAt,
                    lastUpdateTime = it.lastUpdateTime,
                    reciterId = it.reciterId,
                    audioPath = it.audioPath
                )
            }
    }


    suspend fun insertPlaceholderContent(bookId: Int, translatorId: Int) {
        // The translator's rows for this book are removed before the single placeholder row is
        // stored.
        translationStore.removeTranslationsForBook(bookId, translatorId)
        localStore.storeTranslationContents(
            listOf(
                UserBookTranslationContentsEntity(text = "", translatorId = translatorId, contentId = 0, id = 0)
            )
        )
    }

    suspend fun saveTranslationContents(
        bookId: Int,
        timestamp: Long,
        entities: List<BookTranslationContentsEntity>
    ) {
        localStore.storeTranslationContents(
            entities.map {
                UserBookTranslationContentsEntity(
                    text = it.text,
                    translatorId = it.translatorId,
                    contentId = it.contentId,
                    id = it.id
                )
            }
        )
        // The sync time is recorded only after the contents are stored, so a failed store leaves
        // the previous sync time in place.
        translationStore.markLastSync(timestamp, bookId)

    }

    suspend fun syncContentsForBook(bookId: Int) {
        val networkBookTranslations = networkDataSource.fetchAdhanByCity(bookId)
        val existingTranslations: List<BookTranslationsEntity> =
            translationStore.fetchBookTranslations(bookId)

        // Only translators that are new or changed on the server are written back
        val toMigrate = networkBookTranslations.mapNotNull {nw->
            val existing = existingTranslations.firstOrNull{ s -> nw.id == s.id }
            // A translator seen for the first time gets 0 as its local updatedAt, so it still
            // counts as needing content; the server time goes into lastUpdateTime.
            val lastUpdateTime = existing?.updatedAt ?: 0L
            BookTranslationsEntity(
                id = nw.id, bookId = bookId,
                translator = nw.translator, order = nw.order, updatedAt = lastUpdateTime,
                lastUpdateTime=nw.updatedAt, reciterId = nw.reciterId?:null, audioPath = nw.audioPath?:null
            ).takeIf{ existing == null || existing.updatedAt<nw.updatedAt }
        }


        translationStore.migrate(toMigrate)

    }

    /** The book [bookId] (its name "" when it is not stored). */
    suspend fun getBook(bookId: Int): Book {
        val books = BookDao(translationStore.database)
        return Book(books.getBookName(bookId), bookId, "")
    }

    /**
     * The book search's results for [request], page by page: the chapters whose names, the
     * contents whose texts or (for the first selected translator) the translations whose texts
     * match the request's words, as the user database's search index holds them (normalized as
     * it stores them); each read from the content database. An empty request finds nothing.
     */
    fun searchPagingSource(bookId: Int, request: SearchQuery): PagingSource<Int, ChapterUiModel> = object : PagingSource<Int, ChapterUiModel>() {
        override fun getRefreshKey(state: PagingState<Int, ChapterUiModel>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChapterUiModel> {
            val offset = params.key ?: 0
            val words = request.text.normalizeName().split(' ').filter { it.isNotBlank() }
            val translatorId = request.translators.firstOrNull()
            if (words.isEmpty() || (request.filter == ContentItem.Translation && translatorId == null)) return LoadResult.Page(emptyList(), null, null)
            // Each word matches as a prefix, in its quotes so that its characters are no query syntax.
            val match = words.joinToString(" ") { "\"" + it.replace("\"", "") + "*\"" }
            val ids = when (request.filter) {
                ContentItem.Chapter -> performSuspending(localStore.database, true, false, SearchRowIdQuery(bookId, params.loadSize, offset, 0, match))
                ContentItem.Content -> performSuspending(localStore.database, true, false, SearchRowIdQuery(bookId, params.loadSize, offset, 1, match))
                ContentItem.Translation -> performSuspending(localStore.database, true, false, SearchTranslationIdsQuery(bookId, translatorId!!, params.loadSize, offset, match))
            } as List<*>
            val books = BookDao(translationStore.database)
            val items = ids.mapNotNull { id ->
                id as Int
                when (request.filter) {
                    // The rows become the search's items through DataStoreUpdateContinuation's kinds
                    // 15 (a surah or a book chapter), 16 (a content) and 17 (a translation).
                    ContentItem.Chapter -> books.getChapter(id)?.let { searchItem(15, it) }
                    ContentItem.Content -> books.getContent(id)?.let { content -> chapterOf(books, content.chapterId)?.let { searchItem(16, BookContentAndBookChapter(content, it)) } }
                    ContentItem.Translation -> translation(id)?.let { t ->
                        books.getContent(t.contentId)?.let { content -> chapterOf(books, content.chapterId)?.let { searchItem(17, BookTranslationAndBookChapter(t, BookContentAndBookChapter(content, it))) } }
                    }
                }
            }
            return LoadResult.Page(items, null, if (ids.size < params.loadSize) null else offset + ids.size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun searchItem(kind: Int, row: Any): ChapterUiModel =
        (app.book.DataStoreUpdateContinuation(kind) as suspend (Any?) -> Any?)(row) as ChapterUiModel

    /** The chapter [id] as a book chapter (a surah of the Quran with its name and number). */
    private suspend fun chapterOf(books: BookDao, id: Int): BookChapter? = when (val chapter = books.getChapter(id)) {
        is QuranSurah -> BookChapter(chapter.id, chapter.bookId, chapter.name, chapter.index, false, null, null)
        else -> chapter as BookChapter?
    }

    /** The stored translation content [id] (its contentId the translated content's id). */
    private suspend fun translation(id: Int): BookTranslation? = performSuspending(localStore.database, true, false) { connection ->
        connection.prepare("SELECT id, book_translation_id, book_content_id, text FROM book_translation_contents WHERE id = ?").use { st ->
            st.bindLong(1, id.toLong())
            if (st.step()) BookTranslation(st.getLong(0).toInt(), st.getLong(1).toInt(), st.getLong(2).toInt(), st.getText(3)) else null
        }
    }
}
