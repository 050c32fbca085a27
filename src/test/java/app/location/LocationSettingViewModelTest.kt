package app.location

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Turning automatic location on in the location settings is stored and runs the location job. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingViewModelTest {
    @Test
    fun autoLocationIsStoredAndRunsTheJob() {
        val app = RuntimeEnvironment.getApplication() as Application
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val db = Room.inMemoryDatabaseBuilder(app, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val places = AdhanTimeProvider(6, db.getDownloadDao(), app)
        val holder = DataStoreHolder(testSettingsStore(app, "location-settings"))
        val settings = SettingsRepositoryImpl(holder, places)
        val viewModel = LocationSettingViewModel(WorkManager.getInstance(app), settings, places, places, NoAnalytics)
        // The view model works on the main looper: run it until the job is enqueued.
        fun <T> await(what: () -> T?): T {
            repeat(500) {
                ShadowLooper.idleMainLooper()
                what()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("nothing came")
        }
        viewModel.onAction(LocationSettingAction.SetAutoFindLocation(true))
        await { WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationWorkName").get().firstOrNull() }
        assertTrue(runBlocking { settings.locationSettings.first().autoFindLocation })
        db.close()
    }
}
