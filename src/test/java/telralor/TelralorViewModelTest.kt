package telralor

import androidx.datastore.core.DataStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.adhan3.telralorPreferencesDataStore
import app.adhan5.ScheduleRepository
import app.book.model.TelralorEntity
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.dao.TelralorDao
import app.data.dao.TelralorWriteOperation
import app.data.testSettingsStore
import app.sync.AdhanTimeProvider
import database.BlockingBridge
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tracker's view model lists the stored plans; a reading recorded on a plan, its completion and its deletion show in it. */
@RunWith(RobolectricTestRunner::class)
class TelralorViewModelTest {
    @Test
    fun theViewModelShowsAPlansReadingCompletionAndDeletion(): Unit = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()
        val dao = TelralorDao(db)
        val repository = TelralorRepository(dao)
        val plan = TelralorEntity(0, "Rajab", "PAGE", 10, 30, 2, 0, 1_000L, false, false, false,
            false, false, false, 60, 60, 60, 60, 60, 10, 21, 0, 2_000L, true, false, 1L)
        val id = BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan, 1)) as Long
        @Suppress("UNCHECKED_CAST")
        val preferences = context.telralorPreferencesDataStore as DataStore<DataStoreTelralorPreferences>
        preferences.updateData { it.copy(toPage = 300) }
        val contents = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build()
        val settings = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(context, "telralor_settings")), app.version.AdhanTimeProvider(6))
        val viewModel = TelralorViewModel(NoAnalytics, preferences, repository, ScheduleRepository(context, repository, AdhanTimeProvider(), settings),
            DownloadScope(0, contents.getAdhanLogDao()))
        awaitState(viewModel) { it.isKhatmsLoaded && it.toPage == 300 }
        assertEquals(listOf("Rajab"), viewModel.state.value.khatms.map { it.telralorName })

        ScheduleRefreshCoroutine(5, id, viewModel).run()
        awaitState(viewModel) { it.khatms.firstOrNull()?.currentProgress == 5 }
        assertEquals(15, viewModel.state.value.khatms.single().currentPage)

        ReminderSyncCoroutine(1, id, viewModel).invoke(this)
        awaitState(viewModel) { it.khatms.firstOrNull()?.isCompleted == true }
        ReminderSyncCoroutine(0, id, viewModel).invoke(this)
        awaitState(viewModel) { it.khatms.isEmpty() }
        db.close()
        contents.close()
    }

    @Test
    fun aPlansEndIsTheLastMomentOfItsLastDay() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()
        val repository = TelralorRepository(TelralorDao(db))
        @Suppress("UNCHECKED_CAST")
        val viewModel = TelralorViewModel(NoAnalytics, context.telralorPreferencesDataStore as DataStore<DataStoreTelralorPreferences>, repository,
            ScheduleRepository(context, repository, AdhanTimeProvider(), SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(context, "telralor_end")), app.version.AdhanTimeProvider(6))),
            DownloadScope(0, Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build().getAdhanLogDao()))
        val start = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 30, 8, 0) }.timeInMillis
        val end = Calendar.getInstance().apply { timeInMillis = viewModel.addDaysEndOfDay(start, 5) }
        // Five days after December 30 is January 4, at its last millisecond.
        assertEquals(listOf(2025, Calendar.JANUARY, 4, 23, 59, 999), listOf(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH),
            end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.MILLISECOND)))
        // No days, or no start, is no end date.
        assertEquals(0L, viewModel.addDaysEndOfDay(start, 0))
        assertEquals(0L, viewModel.addDaysEndOfDay(0L, 5))
        db.close()
    }

    private fun awaitState(viewModel: TelralorViewModel, done: (TelralorUiState) -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done(viewModel.state.value)) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.state.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
