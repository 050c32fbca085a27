/*
 * Serves reciter data from local databases as flows and suspend reads, records the user's reciter
 * choices, and refreshes the local reciter tables from the network. Reads go to AppDatabaseHolder,
 * CookieDao or the selection store's database, and getReciter rebuilds its flow whenever the
 * book_chapter_reciter table changes. syncReciters skips the download unless the stored sync time
 * was reset or is more than 48 hours old. It then writes reciters, book links, chapter links and
 * timings in that order. The sync time is stored only after every insert finishes, so if one
 * throws, the next call tries again.
 */
package app.adhan

import storage.FileManager
import app.data.dao.AppDatabaseHolder
import app.data.dao.CookieDao
import app.data.DataStoreHolder
import kotlinx.coroutines.CoroutineDispatcher
import ir.obronix.android.core.network.ApiService
import ir.obronix.android.core.network.model.reciter.NetworkBookChapterReciter
import ir.obronix.android.core.network.model.reciter.NetworkBookReciter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.content.BookReciter
import app.content.NamedItem
import util.modelFormatted
import java.util.concurrent.TimeUnit
import androidx.room.util.performSuspending
import app.book.model.SelectedChapterReciter
import app.content.BookChapterReciter
import app.content.BookChapterReciterWithTimings
import app.data.dao.DatabaseQueryFunction
import app.data.dao.MultiEntityInsertAdapter
import app.data.lists.ReciterFlow
import kotlinx.coroutines.withContext
import persistence.QueryFlows
import repository.ReciterStore

class ReciterRepositoryImpl(
    private val localStore: AppDatabaseHolder,
    private val roomDatabase: CookieDao,
    private val networkDataSource: ApiService,
    private val preferences: DataStoreHolder,
    private val remoteConfig: FileManager,
    private val dispatcher: CoroutineDispatcher,
    private val selections: ReciterStore,
) : ReciterRepository {

    /** The chapter's reciter: the one chosen for it (the user database's book_chapter_reciter, as the reader reads it), else its first by order. */
    override fun getReciter(chapterId: Int): Flow<BookChapterReciter?> =
        ReciterFlow(QueryFlows.create(selections.dao.database, arrayOf("book_chapter_reciter"), DatabaseQueryFunction(chapterId, 10)), selections, chapterId, 1)
            .map { (it as BookChapterReciterWithTimings?)?.detail }

    /**
     * Each emitted list of rows is converted item by item to NamedItem through modelFormatted.
     */
    override fun observeBookChapterReciters(id: Int): Flow<List<NamedItem>> {
        return roomDatabase.observeBookChapterReciters(id)
            .map { items -> items.map { it.modelFormatted } }
    }

    override suspend fun getBookChapterReciters(id: Int): List<BookChapterReciter> {
        return localStore.getBookChapterReciters(id)
    }

    /**
     * The id is passed to the store as its chapterId argument.
     */
    override suspend fun getBookReciter(id: Int): BookReciter? {
        return localStore.getBookReciter(chapterId = id)
    }

    override suspend fun getBookReciters(id: Int): List<BookReciter> {
        return localStore.getBookRecitersDetails(bookId = id)
    }

    /** Stores the book_reciter row [id] as the chosen reciter (ReciteSettings' selectedReciterId). */
    /** Stores [reciterId] (the chapter's book_chapter_reciter row id) as the reciter chosen for the chapter [chapterId] (the user database's book_chapter_reciter), on the repository's dispatcher. */
    suspend fun selectChapterReciter(chapterId: Int, reciterId: Int) = withContext(dispatcher) {
        // Writes one row pairing chapterId with reciterId into the selection store's database, the
        // same database whose book_chapter_reciter table getReciter observes.
        performSuspending(selections.dao.database, false, true) { MultiEntityInsertAdapter(11).insert(it, SelectedChapterReciter(chapterId, reciterId)) }
    }

    /**
     * DataStore's updateData copies the current value and changes only selectedReciterId, leaving
     * the other reciteSettings fields as they were.
     */
    suspend fun selectReciter(id: Int) {
        preferences.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(selectedReciterId = id)) }
    }

    override suspend fun syncReciters() {
        // Captured before the download, so the stored sync time marks when the sync began.
        val now = System.currentTimeMillis()
        val managerVersion = preferences.getAppVersion()
        val currentVersion = "3.1.5"
        // A new app version invalidates the last sync time
        if (managerVersion != currentVersion) {
            // -1 is the value that forces needUpdate below.
            preferences.updateSync(-1)
            preferences.updateAppVersion(currentVersion)
        }

        val lastSync = preferences.getSync()
        // toHours truncates, so 50 hours gives 50 > 48 and a sync, while 48.9 hours gives 48 and
        // no sync; a clock moved backwards gives a negative diff and also skips.
        val diff = TimeUnit.MILLISECONDS.toHours(now - lastSync)

        val needUpdate = when {
            lastSync == -1L -> true
            diff > 48 -> true
            else -> false
        }

        if (!needUpdate) return

        // The whole reciter payload arrives in this single request.
        val data = networkDataSource.fetchSubscribers()

        localStore.saveReciters(data.reciters.map { it.buildEntity() })

        localStore.insertReciterBooks(
            data.bookReciters.map(NetworkBookReciter::buildEntity)
        )

        localStore.insertReciterChapters(
            data.bookChapterReciters.map(NetworkBookChapterReciter::buildEntity)
        )

        // Insert all timings for all chapters
        val allTimings = data.bookChapterReciters.flatMap { chapter ->
            chapter.timing?.map { it.buildEntity(chapter) }.orEmpty()
        }
        // Chapters whose timing is null add nothing, and each timing entity is built with its
        // parent chapter.
        localStore.insertReciterTimings(allTimings)

        // Reached only when every insert above succeeded.
        preferences.updateSync(now)
    }

    companion object
}
