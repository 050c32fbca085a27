package app.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import app.content.BookChapter
import app.content.BookContent
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.testSettingsStore
import app.navigation4.ChapterRoute
import app.result.Success
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import registry.Analytics
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.await
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.nodes

/** A book's chapters list its root chapters in their order under the last-read card; a chapter with sub-chapters opens their list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class BookChaptersScreenTest {
    @Test
    fun listsTheChaptersAndAParentOpensItsSubChapters() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)",
                    "INSERT INTO book_chapters VALUES (31, 9, NULL, 'Ziyarat', NULL, 2, NULL)",
                    "INSERT INTO book_chapters VALUES (30, 9, NULL, 'Duas', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (40, 9, 30, 'Kumayl', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (70, 31, 'Peace be upon you', 1)").forEach { c.execSQL(it) }
            }
            app.graph.provideDataStoreRepository().dataStore.updateData { it.copy(lastReadBookChapter = mapOf(9 to BookContentAddressDataModel(9, 31, 70))) }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate(ChapterRoute.BOOK_CHAPTERS.chaptersPath(9, null))
        val names = setOf("Duas", "Ziyarat", "Kumayl")
        // The last-read card (the settings' place for this book) names its chapter and text, above the rows
        // (the card and the rows come from two stores, in either order).
        await { "Peace be upon you" in texts(activity.window.decorView) && texts(activity.window.decorView).count { it in names } == 3 }
        assertEquals(listOf("Ziyarat", "Duas", "Ziyarat"), texts(activity.window.decorView).filter { it in names })

        nodes(activity.window.decorView).first { text(it) == "Duas" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("30", navController.currentBackStackEntry!!.arguments?.getString("chapterId"))
        // The sub-list shows the path from the book (its name, beside the title) down to the opened chapter, the
        // book's last-read card and the opened chapter's chapters (they come from several stores, in any order).
        val shown = listOf("Duas", "Kumayl", "Mafatih", "Mafatih", "Ziyarat")
        await { texts(activity.window.decorView).filter { it in names + "Mafatih" }.sorted() == shown }
        assertEquals(listOf("Duas", "Kumayl", "Mafatih", "Mafatih", "Ziyarat"), texts(activity.window.decorView).filter { it in names + "Mafatih" }.sorted())
        controller.destroyAndSettle()
    }

    @Test
    fun theStateHoldsThePathToTheChosenChapterAndTheBooksLastRead() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val database = app.graph.database.get() as ObronixDatabase
        // The test's own settings store: the program's store delegate is one for the process, on the first test's files.
        val settings = DataStoreHolder(testSettingsStore(app, "chapters_settings"))
        runBlocking {
            performSuspending(database, false, true) { c ->
                listOf("INSERT INTO books VALUES (4, 'Nahj', 'sermons', 2)", "INSERT INTO book_chapters VALUES (10, 4, NULL, 'first', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (12, 4, 10, 'inside first', NULL, 1, 2)",
                    "INSERT INTO book_contents VALUES (100, 12, 'one', 1)", "INSERT INTO book_contents VALUES (101, 12, 'two', 2)").forEach { c.execSQL(it) }
            }
            settings.dataStore.updateData { it.copy(lastReadBookChapter = mapOf(4 to BookContentAddressDataModel(4, 12, 101))) }
        }
        val viewModel = BookChaptersViewModel(SavedStateHandle(mapOf("bookId" to "4", "chapterId" to "12")), app.graph.analyticsProvider.get() as Analytics,
            android.support.v4.media.session.r_2(database.reminderDao, settings), app.graph.chapterSource(), DownloadScope(0, database.getAdhanLogDao()))
        repeat(300) { if (viewModel.uiState.value.navigationChapters !is Success || viewModel.uiState.value.lastReadContentId == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        assertEquals(listOf("Nahj", "first", "inside first"), (viewModel.uiState.value.navigationChapters as Success).value)
        // The last-read content is the second of its chapter.
        assertEquals(LastReadUiModel(BookChapter(12, 4, "inside first", 1f, false, 10, 2), BookContent(101, 12, 1, "two")), viewModel.uiState.value.lastReadContentId)
    }
}
