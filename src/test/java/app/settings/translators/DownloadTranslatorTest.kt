/*
 * Starts the API server, seeds the Quran book with two verses and translator 1 without any
 * translation rows, and opens the translators screen from the text settings. Clicking the
 * translator's row downloads it and makes it the chosen one, and its row then offers Delete. The
 * test then checks the stored texts directly: the translations read back for chapter 20, and a
 * paging search of the translations for one word. The settings Reader, the activity and the server
 * are closed in reverse order of their setup.
 */
package app.settings.translators

import ir.obronix.android.Reader
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.actions.NavRoute
import app.adhan.BookTranslationRepository
import app.config.Builder
import app.content.TranslatedVerse
import repository.PlaybackRepository
import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import app.data.repository.Codec
import app.search.ui2.ContentItem
import app.search.ui2.SearchQuery
import app.search.ui2.SearchTranslation
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.network.ApiService
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A translator not on the device (shown with its "Download", which the download then turns into "Delete"), clicked on the Quran's translators screen, is downloaded: its
 * texts are fetched from the API (the stand-in), stored and indexed, and it becomes the chosen one;
 * the book content shows its text and the book search's Translation filter finds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class DownloadTranslatorTest {
    @Test
    fun downloadedTranslationIsShownAndFound() {
        val server = startApiServer()
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        val contents = graph.database.get() as ObronixDatabase
        val users = graph.userDatabase.get() as ObronixUserDatabase
        runBlocking {
            // No book_translation_contents rows are inserted, so translator 1 starts without texts
            // for either of the verses 200 and 201.
            performSuspending(contents, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'quran', 1)", "INSERT INTO book_chapters VALUES (20, 2, NULL, 'Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (200, 20, 'Verse', 1)", "INSERT INTO book_contents VALUES (201, 20, 'Other verse', 2)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (1, 2, 'Translator 1', 1)").forEach { c.execSQL(it) }
            }
        }
        val settings = Reader(graph.provideDataStoreRepository().settings)
        fun chosen() = settings.value.textSettings.selectedTranslators
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        activity.deepLinkHandler!!.navigate(NavRoute.TEXT.subtitle)
        // Matches the node itself or one of its direct children by text, so both a text row and
        // its clickable parent qualify.
        click(activity) { node -> (listOf(node) + node.children).any { text(it) == "Change translator" } }
        click(activity) { it.config.getOrNull(SemanticsProperties.TestTag) == "translator-item" }
        // The choice is stored only once the download finishes, so the stored list is what is
        // awaited.
        await { chosen() == listOf(2 to 1) }
        assertEquals(listOf(2 to 1), chosen())
        // Once downloaded, the translator no longer offers "Download".
        await { "Download" !in texts(activity.window.decorView) }
        // Worked: each translator-item's texts minus the translator's name leave only its action,
        // and the single row leaves exactly Delete.
        assertEquals(listOf("Delete"), nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "translator-item" }.flatMap { texts(it) - "Translator 1" })

        runBlocking {
            // Each content of chapter 20 is cast to TranslatedVerse, and the two translations come
            // back in the order of verses 200 and 201.
            val shown = PlaybackRepository(contents.reminderDao, users).getContents(20, 1).map { (it as TranslatedVerse).translation }
            assertEquals(listOf("In the name of God, the Merciful", "Praise be to God"), shown)
            val codec = Codec(users.subscriptionDao)
            // Called on book 2 before the search below, with a Codec over the user database's
            // subscriptionDao.
            Builder(contents, codec).prepare(2)
            // A Refresh load with no key, a load size of 20 and no placeholders. The cast to Page
            // fails the test if the load returns an error result.
            val search = BookTranslationRepository(BookTranslationDatabase(contents), BookTranslationDao(users as RoomDatabase), graph.apiService.get() as ApiService)
                .searchPagingSource(2, SearchQuery(listOf(1), emptySet(), "merciful", ContentItem.Translation))
                .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
            // single requires exactly one hit, since Praise be to God does not contain the word.
            assertEquals("In the name of God, the Merciful", (search.data.single() as SearchTranslation).translationAndBookChapter.bookTranslation.text)
        }
        settings.close()
        controller.destroyAndSettle()
        stopApiServer(server)
    }

    /**
     * Collects the texts of the node, its children and its grandchildren only. Anything deeper is
     * left out, which keeps the check to a single row's own labels.
     */
    private fun texts(node: SemanticsNode): List<String> = (listOf(node) + node.children + node.children.flatMap { it.children }).mapNotNull { text(it) }

    private fun click(activity: MainActivity, match: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = null
        // The matching node is captured from inside the await's condition, so the click uses the
        // node that satisfied it, found among the clickable nodes only.
        await { node = nodes(activity.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && match(it) }; node != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
