/*
 * Drives DownloadScope over a real file-backed DataStore of DataStoreDownload, then reads the
 * stored object back to see what each cancel wrote. Each test makes its own store on its own file
 * with its own IO scope, since DataStore allows only one active instance per file, and cancels
 * that scope at the end so the store stops. The first test follows the current download from
 * insert through cancel to clear. The second checks that cancelling one reciter leaves other
 * reciters' items in the queue.
 */
package app.adhan

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.content.SurahDownloadItem
import app.data.DownloadScope
import app.data.DrawerActions
import app.datastore.serializers.DownloadSerializer
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The download queue's cancels (the current download; a reciter's surahs), as the first commit's DataStoreUpdateContinuation kinds 2 and 3 write it. */
@RunWith(RobolectricTestRunner::class)
class DownloadRepositoryTest {
    @Test
    fun cancellingTheCurrentDownloadStopsItsTracksUntilCleared() {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(DownloadSerializer.INSTANCE as Serializer<DataStoreDownload>, scope = scope) {
            File(RuntimeEnvironment.getApplication().filesDir, "repository_downloads.json")
        }
        val repository = DownloadScope(4, DrawerActions(store))
        val item = SurahDownloadItem(2, "reciter")
        runBlocking {
            repository.insertDownloadItem(item)
            // A track is put in the download manager's queue by hand so the cancel has one to
            // empty.
            store.updateData { it.copy(downloadManager = it.downloadManager.copy(trackQueue = listOf(DataStoreTrackDownload("url", "path")))) }

            // The item was made current by insertDownloadItem, so this is the cancel of the
            // current download.
            repository.cancelDownload(item)
            var stored = store.data.first()
            assertNull(stored.queueSection.currentDownload)
            // The running download finds no more tracks and is asked to stop.
            assertEquals(emptyList<DataStoreTrackDownload>(), stored.downloadManager.trackQueue)
            assertEquals(true, stored.downloadManager.cancelCurrentRequest)

            // Clearing drops the stop request that the cancel set.
            repository.clearCurrentDownload()
            stored = store.data.first()
            assertEquals(false, stored.downloadManager.cancelCurrentRequest)
            scope.coroutineContext.job.cancelAndJoin()
        }
    }

    @Test
    fun cancellingAReciterTakesOutItsSurahsOnly() {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(DownloadSerializer.INSTANCE as Serializer<DataStoreDownload>, scope = scope) {
            File(RuntimeEnvironment.getApplication().filesDir, "reciter_downloads.json")
        }
        val repository = DownloadScope(4, DrawerActions(store))
        runBlocking {
            repository.insertDownloadItem(SurahDownloadItem(1, "qari"))
            // Two of the queued items share surah 2 but differ by reciter.
            listOf(SurahDownloadItem(2, "qari"), SurahDownloadItem(2, "other"), SurahDownloadItem(3, "qari")).forEach { repository.enqueue(it) }

            repository.refreshWorkTag("qari")
            val section = repository.currentDownloadFlow().first()
            assertNull(section.currentDownload)
            // Only the other reciter's surah 2 stays: items are matched by reciter, not by surah
            // number, and qari's current surah 1 went too.
            assertEquals(listOf(SurahDownloadItem(2, "other")), section.queue)
            scope.coroutineContext.job.cancelAndJoin()
        }
    }
}
