/*
 * Serves two roles through one untyped delegate that each method casts as it needs. With a
 * ContentDao, it runs numbered query objects on that DAO's database through Room's
 * performSuspending and maps the rows. With a DrawerActions, it reads that object's flow and store
 * to back the DownloadRepository queue. The queue overrides build on the members above them:
 * currentDownloadFlow wraps getTableFlow, cancelDownload and insertDownloadItem go through
 * syncWorkState, and enqueue calls emitUpdate. Methods that branch on the current download read
 * one snapshot with first() before changing the store, while updateProgress and enqueueFirst
 * change the store in a single updateData step.
 */
package app.data

import android.os.Bundle
import androidx.datastore.core.DataStore
import app.adhan.DownloadRepository
import app.adhan.ValueFlowFactory
import app.adhan3.DataStoreUpdateLambda
import app.adhan3.DownloadSurahUpdate
import app.adhan3.TrackDownloadUpdate
import app.book.DataStoreUpdateContinuation
import app.content.DownloadItem
import app.content.DownloadManagerData
import app.content.DownloadQueueSection
import app.content.SurahDownloadItem
import app.download.DownloadMappers
import app.flow.CoroutineAction
import ir.obronix.android.core.datastore.model.DataStoreDownload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import s4.i
import app.book.model.QuranContentDetailEntity
import app.data.dao.DatabaseQueryFunction
import app.data.dao.ContentDao
import app.data.query.QueryRunner
import androidx.room.util.performSuspending
import app.accessibility.toJuzPair
import app.accessibility.toPair
import app.book.model.AyahInfoEntity
import app.book.model.BookContentEntity
import contentmapping.toContentItem
import java.io.Serializable
import app.quran.queries.QuranQueries
import app.selection.SelectionHandles

class DownloadScope : DownloadRepository {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Runs query object 3 for the id, casts the single row to QuranContentDetailEntity and
     * converts it with SelectionHandles.toTranslationValue; a null row fails that non-null cast.
     */
    suspend fun saveSuccessInner(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            DatabaseQueryFunction(
                mangaId,
                3
            )
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }

    /**
     * Runs query object 1 and maps each BookContentEntity through toContentItem, keeping row
     * order. The list is sized to the result when that is a Collection and otherwise starts at
     * capacity 10, and an empty result gives an empty list.
     */
    suspend fun saveSuccess(mangaId: Int): Serializable {
        val bridge = delegate as ContentDao
        val raw = performSuspending(
            bridge.database, true, false,
            DatabaseQueryFunction(
                mangaId,
                1
            )
        )
        val iterable = raw as Iterable<BookContentEntity>
        val list = ArrayList<Any?>(if (iterable is Collection<*>) iterable.size else 10)
        for (entity in iterable) {
            list.add(entity.toContentItem())
        }
        return list
    }

    /**
     * Same mapping as saveSuccess, over query object 2.
     */
    suspend fun saveRead(mangaId: Int): Serializable {
        val bridge = delegate as ContentDao
        val raw = performSuspending(
            bridge.database, true, false,
            DatabaseQueryFunction(
                mangaId,
                2
            )
        )
        val iterable = raw as Iterable<BookContentEntity>
        val list = ArrayList<Any?>(if (iterable is Collection<*>) iterable.size else 10)
        for (entity in iterable) {
            list.add(entity.toContentItem())
        }
        return list
    }

    // The chapter id of the given surah: the surah's zero-based place among book 2's chapters.
    suspend fun getSurahChapterId(surah: Int): Int {
        val bridge = delegate as ContentDao
        // The query receives surah - 1, so surah 1 asks for place 0, and the result is cast
        // straight to Int.
        return performSuspending(bridge.database, true, false, DatabaseQueryFunction(surah - 1, 4)) as Int
    }

    // The Quran's juz, one for each juz number that its segments hold (the Quran tab's juz list).
    suspend fun fetchIntList(): Serializable {
        // Runs QueryRunner(26) and turns each number into a juz pair with toJuzPair, keeping
        // order, so three numbers give a three-entry list.
        val bridge = delegate as ContentDao
        val raw = performSuspending(
            bridge.database, true, false,
            QueryRunner(26)
        )
        val iterable = raw as Iterable<Number>
        val list = ArrayList<Any?>(if (iterable is Collection<*>) iterable.size else 10)
        for (number in iterable) {
            list.add(toJuzPair(number.toInt()))
        }
        return list
    }

    /**
     * This and awaitCountResult differ only in the QuranQueries number, 24 or 25; each casts its
     * single row to AyahInfoEntity and returns its toPair result.
     */
    suspend fun awaitIntResult(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 24)
        )
        return (r as AyahInfoEntity).toPair()
    }

    suspend fun awaitCountResult(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 25)
        )
        return (r as AyahInfoEntity).toPair()
    }

    /**
     * Wraps the DrawerActions flow in ValueFlowFactory number 4 and hands that to ll.n_2.p.
     * currentDownloadFlow and the first() snapshots below read this flow, while createStateFlow
     * uses number 3.
     */
    fun getTableFlow(): ll.g_2<*> {
        val invalidation = (delegate as DrawerActions).flow as ll.g_2<*>
        return ll.n_2.p(
            ValueFlowFactory(
                invalidation,
                4
            )
        )
    }

    fun createStateFlow(): ll.g_2<*> {
        val invalidation = (delegate as DrawerActions).flow as ll.g_2<*>
        return ll.n_2.p(ValueFlowFactory(invalidation, 3))
    }

    /**
     * A null item yields a null key and a null code, and a given item yields its DownloadMappers
     * key and code 0; both are packed into CoroutineAction number 5 for the store.
     */
    suspend fun publishEvent(item: DownloadItem?) {
        val invalidation = delegate as DrawerActions
        val dataStore = invalidation.dataStore as s4.y_2
        val id = item?.let { DownloadMappers.toKey(it) }
        val code = if (item != null) 0 else null
        dataStore.i(CoroutineAction(id, code, null, 5))
    }

    /**
     * Passes two updates to the store in order, DataStoreUpdateContinuation 3 first and then
     * TrackDownloadUpdate 1, awaiting each before the next.
     */
    suspend fun runDelayedSync() {
        val invalidation = delegate as DrawerActions
        val dataStore = invalidation.dataStore as s4.y_2
        dataStore.i(DataStoreUpdateContinuation(3, null))
        dataStore.i(TrackDownloadUpdate(null, null, 1))
    }

    suspend fun emitUpdate(item: DownloadItem) {
        val invalidation = delegate as DrawerActions
        val id = DownloadMappers.toKey(item)
        val code = 0
        val dataStore = invalidation.dataStore as s4.y_2
        dataStore.i(DownloadSurahUpdate(id, null, code))
    }

    /**
     * Reads the current section once. If the item is the current download, the store gets
     * DataStoreUpdateContinuation 2; otherwise it gets DownloadSurahUpdate with the item's key and
     * code 1.
     */
    suspend fun syncWorkState(item: DownloadItem) {
        val dataStore = (delegate as DrawerActions).dataStore as s4.y_2
        val section = getTableFlow().first() as DownloadQueueSection
        if (section.currentDownload == item) {
            dataStore.i(DataStoreUpdateContinuation(2))
        } else {
            val id = DownloadMappers.toKey(item)
            dataStore.i(DownloadSurahUpdate(id, null, 1))
        }
    }

    /**
     * The tag update goes to the store before the snapshot is read. Only a current
     * SurahDownloadItem whose reciter path equals the tag also gets DataStoreUpdateContinuation 2.
     */
    override suspend fun refreshWorkTag(tag: String) {
        val dataStore = (delegate as DrawerActions).dataStore as s4.y_2
        dataStore.i(DataStoreUpdateLambda(tag, 0))
        val section = getTableFlow().first() as DownloadQueueSection
        val item = section.currentDownload
        if (item is SurahDownloadItem && item.getReciterPath() == tag) {
            dataStore.i(DataStoreUpdateContinuation(2))
        }
    }

    // Kind 4, the download queue (DownloadWorker's, the download manager's and the players'), on the
    // downloads store that DrawerActions holds: the queue's calls hand on to the members above.
    @Suppress("UNCHECKED_CAST")
    override fun downloadQueueFlow(): Flow<DownloadManagerData> = createStateFlow() as Flow<DownloadManagerData>

    @Suppress("UNCHECKED_CAST")
    override fun currentDownloadFlow(): Flow<DownloadQueueSection> = getTableFlow() as Flow<DownloadQueueSection>

    override suspend fun clearCurrentDownload() = runDelayedSync()

    // A null item is the current download (the worker's "stop it from future downloads").
    override suspend fun cancelDownload(item: DownloadItem?) {
        // The elvis chain picks the given item, else the current download, and returns without a
        // call when both are null.
        syncWorkState(item ?: currentDownloadFlow().first().currentDownload ?: return)
    }

    // Out of the queue, then the current download at progress 0.
    override suspend fun insertDownloadItem(item: DownloadItem) {
        // syncWorkState runs first, so it compares the item with the current download as it stands
        // before publishEvent names the item.
        syncWorkState(item)
        publishEvent(item)
    }

    override suspend fun updateProgress(percent: Int) {
        // updateData is DataStore's atomic read-modify-write, and only the progress field changes,
        // so updateProgress(42) leaves the queue and the current download as they were.
        downloads().updateData { it.copy(queueSection = it.queueSection.copy(currentDownloadProgress = percent)) }
    }

    // Unless it is queued or current already.
    override suspend fun enqueue(item: DownloadItem) {
        val section = currentDownloadFlow().first()
        // One snapshot decides: emitUpdate is skipped when the item equals the current download or
        // any queued entry.
        if (section.currentDownload != item && item !in section.queue) emitUpdate(item)
    }

    // At the queue's head, ahead of what waits, unless it is current already.
    override suspend fun enqueueFirst(item: DownloadItem) {
        downloads().updateData { d ->
            val section = d.queueSection
            val key = DownloadMappers.toKey(item)
            // Removing the key before prepending it keeps the key only once. A queue of a, b, k
            // becomes k, a, b, and a key not yet queued just goes in front. If the key is the
            // current download, the data comes back unchanged.
            if (section.currentDownload == key) d else d.copy(queueSection = section.copy(queue = listOf(key) + (section.queue - key)))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun downloads() = (delegate as DrawerActions).dataStore as DataStore<DataStoreDownload>

    fun handleCommand(code: Int, a: Int, b: Bundle?): Boolean {
        return false
    }

    /**
     * Same path as saveSuccessInner, through QuranQueries number 29 here and number 26 in
     * awaitUnreadState.
     */
    suspend fun awaitDependencies(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 29)
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }

    suspend fun awaitUnreadState(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 26)
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }
}
