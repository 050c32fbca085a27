/*
 * Runs AdhanAudioRepository against in-memory Room databases, a settings store in a temporary
 * folder and a local API server started with the test. It checks when refreshAudiosIfStale goes to
 * the server: the sync time stored in DataStoreHolder gates the fetch. Deleting the rows after a
 * sync shows that a second call inside the window does not fetch again. Backdating the stored time
 * by 49 hours then makes a call fetch again.
 */
package app.adhan

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.DataStoreHolder
import dao.UserContentDao
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.worker.jobs.workers.apiService
import ir.obronix.android.worker.jobs.workers.settingsStore
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's adhan audios are fetched when none were synced or the last sync is over 48 hours old, not sooner. */
@RunWith(RobolectricTestRunner::class)
class AdhanAudioRepositoryTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * The server starts when the test instance is built and stops in stop(), so each test has its
     * own.
     */
    private val server = startApiServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()

    @After
    fun stop() {
        // Both databases are closed and the server stopped after each test, so nothing carries
        // over into the next test.
        db.close(); userDb.close(); stopApiServer(server)
    }

    @Test
    fun audiosAreSyncedAtMostEvery48Hours() = runBlocking {
        // The settings live in the temporary folder, so each run starts with no stored sync time.
        val settings = settingsStore(folder.root)
        val holder = DataStoreHolder(settings)
        val repository = AdhanAudioRepository(db.getAdhanLogDao(), UserContentDao(userDb), apiService(settings), holder)

        repository.refreshAudiosIfStale()
        // With no sync time stored, the first call fetches, and the server's muezzins are read
        // back by type.
        assertEquals(listOf("Muezzin 2", "Muezzin 3", "Muezzin 4"), repository.getAdhanAudios("AdhanAlarm").first().map { it.name })
        // This time is the base that the backdate below subtracts from.
        val firstSync = holder.lastAdhanAudioSyncTime.first()

        // The rows are removed directly in SQL. An empty list after the next call shows that no
        // fetch happened.
        db.openHelper.writableDatabase.execSQL("DELETE FROM adhan_audios")
        repository.refreshAudiosIfStale()
        assertEquals(emptyList<String>(), repository.getAdhanAudios("AdhanAlarm").first().map { it.name })

        // 49 × 3,600,000 = 176,400,000 ms before the first sync, which is past the 48-hour window.
        holder.updateLastAdhanAudioSyncTime(firstSync - 49 * 3_600_000L)
        repository.refreshAudiosIfStale()
        // Audio 2 being found again with duration "3:00" shows that the backdated call fetched.
        assertEquals("3:00", repository.findAudioById(2).duration)
    }
}
