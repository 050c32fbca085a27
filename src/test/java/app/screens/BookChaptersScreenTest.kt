package app.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A book's chapters list its root chapters in their order; a chapter with sub-chapters opens their list. */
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
                    "INSERT INTO book_chapters VALUES (40, 9, 30, 'Kumayl', NULL, 1, NULL)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate(ChapterRoute.BOOK_CHAPTERS.chaptersPath(9, null))
        val names = setOf("Duas", "Ziyarat", "Kumayl")
        await { texts(activity.window.decorView).count { it in names } == 2 }
        assertEquals(listOf("Duas", "Ziyarat"), texts(activity.window.decorView).filter { it in names })

        nodes(activity.window.decorView).first { text(it) == "Duas" }.config[SemanticsActions.OnClick].action!!.invoke()
        await { "Kumayl" in texts(activity.window.decorView) && "Ziyarat" !in texts(activity.window.decorView) }
        assertEquals("30", navController.currentBackStackEntry!!.arguments?.getString("chapterId"))
        // The sub-list shows the path from the book (its name, beside the title) down to the opened chapter, and its chapters.
        assertEquals(listOf("Duas", "Kumayl", "Mafatih", "Mafatih"), texts(activity.window.decorView).filter { it in names + "Mafatih" }.sorted())
        controller.destroyAndSettle()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun texts(view: View): List<String> = nodes(view).mapNotNull { text(it) }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
