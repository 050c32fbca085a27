/*
 * Starts the API server, seeds the content database with the Quran book, one verse and translator
 * 1 under an old name, and opens the text settings in MainActivity. From the translator row, the
 * test opens the translators screen, clicks the synced translator and polls the stored
 * selectedTranslators until it holds book 2 with translator 1. After navigating up, it checks that
 * the row names the choice. The file keeps its own await and click helpers, which idle the main
 * looper in short steps and search the unmerged semantics tree level by level.
 */
package app.settings.translators

import ir.obronix.android.Reader
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.actions.NavRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.worker.jobs.workers.startApiServer
import ir.obronix.android.worker.jobs.workers.stopApiServer
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper

/**
 * The text settings' translator row opens the Quran's translators: synced from the API (the stand-in
 * renames the stored translator 1), and the one clicked is stored as the Quran's (book 2) choice,
 * which the text settings' row then names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ChooseTranslatorScreenTest {

    @Test
    fun syncedTranslatorIsChosenAndStored() {
        // Started before the graph is used, and stopped only after the activity is destroyed, so
        // the sync can reach it throughout the test.
        val server = startApiServer()
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        runBlocking {
            // Translator 1 has one translated content row, so it starts out already stored under
            // the name Old name.
            performSuspending(graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'quran', 1)", "INSERT INTO book_chapters VALUES (20, 2, NULL, 'Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (200, 20, 'Verse', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (1, 2, 'Old name', 1)",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (1, 200, 'Translated')").forEach { c.execSQL(it) }
            }
        }
        // Built before the activity, so selectedTranslators reflects the click made later.
        val settings = Reader(graph.provideDataStoreRepository().settings)
        fun chosen() = settings.value.textSettings.selectedTranslators
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Idles once so the activity's first composition runs before navigating.
        ShadowLooper.idleMainLooper()
        activity.deepLinkHandler!!.navigate(NavRoute.TEXT.subtitle)
        click(await(activity.window.decorView) { it.text() == "Change translator" })

        // Translator 1 is the synced name, so finding a translator-item row that reads it shows
        // the sync has replaced Old name.
        val row = await(activity.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "translator-item" && it.text() == "Translator 1" }
        // currentDestination gives the route pattern with its placeholders, not the filled bookId
        // and type.
        assertEquals("setting/translator?bookId={bookId}?typeQuranType={typeQuranType}", activity.deepLinkHandler!!.currentDestination?.route)
        await(activity.window.decorView) { it.text() == "Quran translation" }
        click(row)
        // Polls for up to 20 seconds without throwing, leaving the assertion below to report the
        // last value. The expected value is a list of (book, translator) pairs, here book 2 with
        // translator 1.
        val end = System.currentTimeMillis() + 20_000
        while (chosen() != listOf(2 to 1) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(listOf(2 to 1), chosen())
        // Back on the text settings, the row names the chosen translator as its summary.
        activity.deepLinkHandler!!.navigateUp()
        // Requires one node whose children read exactly the title and then the summary, in that
        // order.
        await(activity.window.decorView) { it.children.mapNotNull { c -> c.text() } == listOf("Change translator", "Translator 1") }
        settings.close()
        controller.destroyAndSettle()
        stopApiServer(server)
    }

    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text) ?: children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }).joinToString("").ifEmpty { null }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles 100 ms after the click so that the navigation or state change it starts gets to
        // run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The first node (merged with its children's texts) that [match] takes, waiting for it to show. */
    private fun await(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode {
        // Depth-first search for the view that is the Compose root, the same search as in the
        // other screens' tests.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // A 10 second deadline, after which check throws an IllegalStateException with the message
        // not shown.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
            // Builds the tree level by level and ends the sequence at the first empty level.
            // Flattening these levels visits nodes breadth first, so the shallowest matching node
            // is returned.
            val found = generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().firstOrNull(match)
            if (found != null) return found
            check(System.currentTimeMillis() < end) { "not shown" }
            Thread.sleep(10)
        }
    }
}
