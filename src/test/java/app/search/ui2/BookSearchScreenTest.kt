/*
 * Seeds a Quran book with two surahs and two verses, binds the playback service the reader needs,
 * and walks MainActivity from the bottom bar's Quran item into the book search. Queries are typed
 * through the field's SetText action and submitted with its IME action. The submit helper first
 * waits until the field shows the query, so a submission never acts on stale text. The test
 * checks, in order, a surah result, a verse result under the verses chip, the recent searches for
 * an empty query, and the route arguments of the reader that a verse result opens.
 */
package app.search.ui2

import ir.obronix.android.boundPlaybackService
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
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
 * The Quran's search (the Quran tab's search box): the search prepares the Quran's index in the
 * user database, a submitted query finds a surah by its name in the normalized form the index
 * keeps (an Arabic letter found by its Persian form), the contents' chip finds a verse by a word's
 * beginning, and the queries join the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookSearchScreenTest {
    @Test
    fun theQuranTabsSearchFindsASurahAndAVerse() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (201, 2, NULL, 'الفاتحة', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'البقرة', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (900, 202, 'Alif Lam Mim', 1)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)").forEach { c.execSQL(it) }
            }
        }
        // The reader that a result opens connects its player to its session service.
        val service = boundPlaybackService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        // Walks up parents until a node with a click action is found, because a label usually sits
        // on a child of the clickable row. parent!! throws if the root is passed without finding
        // one.
        fun clickable(node: SemanticsNode): SemanticsNode = if (node.config.contains(SemanticsActions.OnClick)) node else clickable(node.parent!!)
        // Uses the first node whose text equals the label, then clicks its nearest clickable
        // ancestor or the node itself.
        fun click(label: String) = clickable(nodes(view).first { text(it) == label }).config[SemanticsActions.OnClick].action!!.invoke()
        // The bottom bar's Quran item, then the tab's search box.
        await { nodes(view).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        nodes(view).first { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Read from the app's resources, so the test waits for the same string the search box
        // shows as its hint.
        val hint = activity.getString(R.string.search_hint)
        await { hint in texts(view) }
        click(hint)
        // The first node accepting SetText is taken as the search field. It is null until the
        // search screen has drawn it, which is what the await below relies on.
        fun field() = nodes(view).firstOrNull { it.config.contains(SemanticsActions.SetText) }
        fun submit(query: String) {
            field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            await { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == query }
            // The IME action, not the text change, is what submits the query and records it among
            // the recent searches.
            field()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        await { field() != null }
        // bookId 2 in the route ties the search screen to the seeded Quran book.
        assertEquals("2", activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getString("bookId"))

        // The query differs from the stored name in its last letter and still finds it through the
        // normalized form.
        submit("البقره")
        await { "البقرة" in texts(view) }
        // Filtering to the two surah names and expecting a single element shows the other surah is
        // not a result.
        assertEquals(listOf("البقرة"), texts(view).filter { it == "البقرة" || it == "الفاتحة" })

        // The chips carry the Quran's titles; the contents' (verses') chip searches the verses: the row names its surah and verse.
        assertTrue(texts(view).toString(), "سوره" in texts(view) && "ترجمه" in texts(view))
        click("آیه")
        // Lower-case boo is only the beginning of the word Book, so That is the Book matches and
        // Alif Lam Mim does not.
        submit("boo")
        await { "That is the Book" in texts(view) }
        assertTrue(texts(view).toString(), "2.البقرة- آیه 1" in texts(view) && "Alif Lam Mim" !in texts(view))

        // An emptied query shows the recent searches.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        await { "البقره" in texts(view) && "boo" in texts(view) }
        assertTrue(texts(view).toString(), "البقره" in texts(view) && "boo" in texts(view))

        // A verse found opens the reader at it: its surah, its place among the surah's verses.
        submit("boo")
        await { "That is the Book" in texts(view) }
        click("2.البقرة- آیه 1")
        val reader = activity.deepLinkHandler!!
        await { reader.currentBackStackEntry?.arguments?.containsKey("BOOK_CHAPTER_ID_ARG") == true }
        // Worked: verse 901 belongs to chapter 202 and is its second row (fourth column 2), and
        // the reader gets 202 with content-index 1, its place counted from zero.
        assertEquals(202 to 1, reader.currentBackStackEntry!!.arguments!!.let { it.getInt("BOOK_CHAPTER_ID_ARG") to it.getInt("content-index") })
        controller.destroyAndSettle()
        // Destroyed after the activity, because the reader's player was connected to this service.
        service.destroy()
    }
}
