package ir.obronix.android.worker.jobs.workers

import app.datastore.serializers.VersionPreferencesSerializer
import androidx.work.WorkInfo
import app.adhan.VersionRepository
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check stores the versions released after this build, and the changelog of them as not shown. */
@RunWith(RobolectricTestRunner::class)
class CheckUpdateWorkerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()

    @After
    fun stop() = stopApiServer(server)

    @Test
    fun newerVersionsAreStored() {
        val store = programStore<VersionPreferences>(folder.root, "version_preferences.json", VersionPreferencesSerializer.INSTANCE)
        val repository = VersionRepository(apiService(settingsStore(folder.root)), store)

        val info = runThroughWorkManager(CheckUpdateWorker::class.java) { c, p -> CheckUpdateWorker(c, p, repository, Dispatchers.IO) }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val stored = runBlocking { store.data.first() }
        assertEquals(listOf("3.2.0"), stored.awaitingUpdates.map { it.name })
        assertEquals(listOf(false, false), listOf(stored.isChangelogShown, stored.hasForceUpdate))
    }
}
