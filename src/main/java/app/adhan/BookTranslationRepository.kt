package app.adhan

import app.book.model.BookTranslationContentsEntity
import app.book.model.BookTranslationsEntity
import app.book.model.UserBookTranslationContentsEntity
import app.content.BookTranslations
import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.Flow

class BookTranslationRepository(
    private val translationStore: BookTranslationDatabase,
    private val localStore: BookTranslationDao,
    private val networkDataSource: ApiService,
    ) {
    suspend fun syncBookTranslations(bookId: Int, translatorId: Int) {
        val networkTranslatedContents = networkDataSource.fetchTranslatedContents(translatorId, bookId)
        val entities = networkTranslatedContents.map {
            // Each fetched item keeps its server id; the second field is always 0 here.
            BookTranslationContentsEntity(it.text, 0, bookId, it.id)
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
                UserBookTranslationContentsEntity("", 0, 0, 0)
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
        val networkBookTranslations = networkDataSource.fetchBookTranslators(bookId)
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
}
