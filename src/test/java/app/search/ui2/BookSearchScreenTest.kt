package app.search.ui2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A book's search (its chapters' search button): the search prepares the book's index in the user
 * database, a submitted query finds a chapter by its name in the normalized form the index keeps
 * (Arabic letters found by their Persian forms), the contents' chip finds a content's text, and
 * the query joins the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class BookSearchScreenTest {
    @Test
    fun aSubmittedQueryFindsTheBooksChapterAndContent() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)",
                    "INSERT INTO book_chapters VALUES (30, 9, NULL, 'دعاي كميل', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (31, 9, NULL, 'Ziyarat', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (70, 31, 'Peace be upon you', 1)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        activity.deepLinkHandler!!.navigate("book/chapters/search?bookId=9")
        fun field() = nodes(view).firstOrNull { it.config.contains(SemanticsActions.SetText) }
        fun submit(query: String) {
            field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            await { field()?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text == query }
            field()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        await { field() != null }
        submit("کمیل")
        // The row shows the chapter's name as the book holds it.
        await { "دعاي كميل" in texts(view) }
        assertTrue(texts(view).toString(), "دعاي كميل" in texts(view))

        // The contents' chip searches the texts; a word's beginning finds it.
        fun clickable(node: SemanticsNode): SemanticsNode = if (node.config.contains(SemanticsActions.OnClick)) node else clickable(node.parent!!)
        clickable(nodes(view).first { text(it) == "Content" }).config[SemanticsActions.OnClick].action!!.invoke()
        submit("pea")
        await { "Peace be upon you" in texts(view) }
        assertEquals(texts(view).toString(), listOf("Ziyarat"), texts(view).filter { it == "Ziyarat" })

        // An emptied query shows the book's recent searches.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        await { "کمیل" in texts(view) && "pea" in texts(view) }
        assertTrue(texts(view).toString(), "کمیل" in texts(view) && "pea" in texts(view))
        controller.destroyAndSettle()
    }
}
