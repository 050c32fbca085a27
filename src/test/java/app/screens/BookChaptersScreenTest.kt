package app.screens

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.BookChapter
import app.content.BookContent
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.testSettingsStore
import app.result.Success
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import registry.Analytics

/** A book's chapters screen, on the graph's repositories: the book's name, the path to the chosen chapter and the last-read place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class BookChaptersScreenTest {
    @Test
    fun theScreenShowsTheBookAndItsStateHoldsThePathAndTheLastRead() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val database = app.graph.database.get() as ObronixDatabase
        // The test's own settings store: the program's store delegate is one for the process, on the first test's files.
        val settings = DataStoreHolder(testSettingsStore(app, "chapters_settings"))
        runBlocking {
            performSuspending(database, false, true) { c ->
                listOf("INSERT INTO books VALUES (4, 'Nahj', 'sermons', 2)",
                    "INSERT INTO book_chapters VALUES (10, 4, NULL, 'first', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (12, 4, 10, 'inside first', NULL, 1, 2)",
                    "INSERT INTO book_contents VALUES (100, 12, 'one', 1)", "INSERT INTO book_contents VALUES (101, 12, 'two', 2)").forEach { c.execSQL(it) }
            }
            settings.dataStore.updateData { it.copy(lastReadBookChapter = mapOf(4 to BookContentAddressDataModel(4, 12, 101))) }
        }
        val viewModel = BookChaptersViewModel(SavedStateHandle(mapOf("bookId" to "4", "chapterId" to "12")), app.graph.analyticsProvider.get() as Analytics,
            android.support.v4.media.session.r_2(database.reminderDao, settings), app.graph.chapterSource(), DownloadScope(0, database.getAdhanLogDao()))
        repeat(300) { if (viewModel.uiState.value.navigationChapters !is Success || viewModel.uiState.value.lastReadContentId == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }

        val state = viewModel.uiState.value
        assertEquals(listOf("Nahj", "first", "inside first"), (state.navigationChapters as Success).value)
        assertEquals(LastReadUiModel(BookChapter(12, 4, "inside first", 1f, false, 10, 2), BookContent(101, 12, 1, "two")), state.lastReadContentId)

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) { BookChaptersRoute({}, { _, _ -> }, { _, _ -> }, {}, {}, { _, _ -> }, viewModel) }
        }
        ShadowLooper.idleMainLooper()
        assertTrue(texts(controller.get().window.decorView).toString(), "Nahj" in texts(controller.get().window.decorView))
        controller.destroyAndSettle()
    }

    private fun texts(view: View): List<String> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
    }
}
