/*
 * Exercises the plan form's view model against an in-memory user database, with each test building
 * its own view model through the helper at the bottom. The end-date test calls addDaysEndOfDay
 * directly. The create-and-rewrite test runs the form's two coroutine objects and then reads the
 * stored row back through BlockingBridge. The dialog test drives ProgressAdjustAction against a
 * hand-set form state and reads the state after each call. Every test closes its database at the
 * end.
 */
package telralor

import androidx.datastore.core.DataStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import registry.NoOpAnalyticsTracker
import app.adhan.SettingsRepositoryImpl
import androidx.datastore.core.DataStoreFactory
import app.datastore.serializers.TelralorPreferencesSerializer
import java.io.File
import app.adhan5.ScheduleRepository
import app.book.model.TelralorEntity
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.dao.TelralorDao
import app.data.dao.TelralorDbOperation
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

/** The tracker form's rules in its view model: a plan's end date, its pages from a juz range, a rewrite rebasing the reading, the range dialogs' bounds (a plan's reading and deletion: TelralorRouteTest). */
@RunWith(RobolectricTestRunner::class)
class TelralorViewModelTest {
    @Test
    fun aPlansEndIsTheLastMomentOfItsLastDay() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fresh in-memory database per test means no plan rows carry over between tests.
        val db = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()
        val viewModel = viewModel(context, TelralorRepository(TelralorDao(db)))
        val start = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 30, 8, 0) }.timeInMillis
        // The millis are read back through a Calendar in the default time zone, the same zone the
        // start was set in, so the fields compare without offset issues.
        val end = Calendar.getInstance().apply { timeInMillis = viewModel.addDaysEndOfDay(start, 5) }
        // Five days after December 30 is January 4, at its last millisecond.
        assertEquals(listOf(2025, Calendar.JANUARY, 4, 23, 59, 999), listOf(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH),
            end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.MILLISECOND)))
        // No days, or no start, is no end date.
        assertEquals(0L, viewModel.addDaysEndOfDay(start, 0))
        assertEquals(0L, viewModel.addDaysEndOfDay(0L, 5))
        db.close()
    }

    @Test
    fun aPlanIsCreatedFromTheFormAndRewrittenKeepingItsReading(): Unit = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()
        val viewModel = viewModel(context, TelralorRepository(TelralorDao(db)))
        // Reads one plan row back by id, so the assertions check what was persisted rather than
        // the form state.
        suspend fun stored(id: Long) = BlockingBridge.performSuspending(db, true, false, TelralorDbOperation(id, 0)) as TelralorEntity
        val start = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 1, 8, 0) }.timeInMillis
        // Juz 2 to 4, one a day: pages 22 to 81, done on the third day.
        val form = viewModel.state.value.copy(telralorName = "Juz", selectedTelralorType = JuzSegment(), fromJuz = 2, toJuz = 4, juzPerDay = 1, startDateMillis = start)
        // Filled in by the creation callback, since the new row's id is only known once the insert
        // has run.
        var id = 0L
        // Runs the creation coroutine inside this runBlocking scope, so the row exists before
        // stored reads it.
        PageLoadContinuation(form, viewModel) { id = it }.invoke(this)
        val created = stored(id)
        // Juz 2 to 4 gives startPage 22 and 60 pages, which is 22 through 81 inclusive, with no
        // progress yet.
        assertEquals(listOf(22, 60, 0), listOf(created.startPage, created.totalPages, created.currentProgress))
        // Three juz at one a day take three days, so the end is the start plus 2 days: the first
        // day counts as day one.
        assertEquals("JUZ" to viewModel.addDaysEndOfDay(start, 2), created.telralorType to created.endDateMillis)

        // 30 pages read, then the plan becomes pages 40 to 100 at ten a day: the reading (page 52) is rebased on page 40.
        viewModel.repository.updateTelralorProgress(id, 30)
        // The rewrite keeps the row's id and createdAt. Progress 30 from page 22 is page 52, and
        // 52 − 40 = 12. Pages 40 to 100 are 61 pages, which is seven days at ten a day, so the end
        // is the start plus 6.
        ScheduleUpdateCoroutine(viewModel, id, form.copy(selectedTelralorType = PageSegment(), fromPage = 40, toPage = 100, pagesPerDay = 10)) {}.run()
        val updated = stored(id)
        assertEquals(listOf(40, 61, 12), listOf(updated.startPage, updated.totalPages, updated.currentProgress))
        assertEquals(listOf("PAGE", created.createdAt, viewModel.addDaysEndOfDay(start, 6)), listOf(updated.telralorType, updated.createdAt, updated.endDateMillis))
        db.close()
    }

    @Test
    fun theRangeDialogsKeepTheRangeInTheBookAndTheDailyAmountInTheRange() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(context, ObronixUserDatabase::class.java).build()
        val viewModel = viewModel(context, TelralorRepository(TelralorDao(db)))
        // Writes the form state directly so that every dialog starts from juz 10 to 14 at five a
        // day.
        viewModel.stateFlow.value = viewModel.state.value.copy(selectedTelralorType = JuzSegment(), fromJuz = 10, toJuz = 14, juzPerDay = 5)
        // Starts non-null, so a null after the call shows that the dialog closed itself.
        val dialog = androidx.compose.runtime.mutableStateOf<Any?>(0)
        // The variant picks the field the dialog edits, as the cases below show: 0 is the daily
        // amount, 1 is the start juz and 2 is the end juz.
        fun apply(variant: Int, value: Int) = ProgressAdjustAction(viewModel, dialog, androidx.compose.runtime.mutableIntStateOf(value), variant).invoke()
        fun juz() = viewModel.state.value.let { listOf(it.fromJuz, it.toJuz, it.juzPerDay) }
        // Nine a day in five juz is five a day; the dialog closes.
        apply(0, 9)
        // The range 10 to 14 holds five juz, so 9 a day is capped at 5.
        assertEquals(listOf(10, 14, 5), juz())
        assertEquals(null, dialog.value)
        // A start past the thirtieth juz is the thirtieth, and pulls the end up: one juz, one a day.
        apply(1, 40)
        // Start 40 is clamped to 30, the end 14 now lies before it and becomes 30, and one juz
        // allows only one a day.
        assertEquals(listOf(30, 30, 1), juz())
        // An end before the first juz is the first, and pulls the start down.
        apply(2, 0)
        // End 0 is clamped to 1, and the start at 30 is pulled down to 1.
        assertEquals(listOf(1, 1, 1), juz())
        db.close()
    }

    /** The test's own preferences store: the program's store delegate is one for the process, on the first test's files. */
    @Suppress("UNCHECKED_CAST")
    private fun preferences(context: android.app.Application) =
        DataStoreFactory.create(TelralorPreferencesSerializer.INSTANCE) { File(context.filesDir, "telralor_preferences_test") } as DataStore<DataStoreTelralorPreferences>

    /**
     * Builds the view model from its real collaborators: a settings store under its own name, a
     * schedule repository over the same plan repository, and a separate in-memory main database
     * for the download scope's log DAO.
     */
    private fun viewModel(context: android.app.Application, repository: TelralorRepository, preferences: DataStore<DataStoreTelralorPreferences> = preferences(context)): TelralorViewModel {
        val settings = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(context, "telralor_form")), app.version.AdhanTimeProvider(6))
        return TelralorViewModel(NoOpAnalyticsTracker(), preferences, repository, ScheduleRepository(context, repository, AdhanTimeProvider(), settings),
            DownloadScope(0, Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build().getAdhanLogDao()))
    }
}
