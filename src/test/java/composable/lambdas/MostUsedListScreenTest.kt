/*
 * Seeds the content database with three most-used list rows and one chapter, then drives
 * MainActivity from the list tab to a list page and on to the reader. Clicks go through each
 * node's semantics OnClick action. Every step waits with await for the texts or route that the
 * previous click should produce. The route checks read the navigation controller's current
 * destination and the arguments of its back stack entry.
 */
package composable.lambdas

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.book2.BookReaderRoute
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
import ir.obronix.android.await
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.nodes

/**
 * The list tab shows the content database's top-level most-used lists as cards, their entries not;
 * a card opens its list's page with the list's entries, and an entry opens its chapter in the reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MostUsedListScreenTest {
    @Test
    fun theListTabShowsTheTopLevelListsACardItsEntriesAndAnEntryItsChapter() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // Ziyarat and Duas leave the last two columns null. Kumayl's row carries 1, which is
            // Duas' id, and 60, the chapter the reader later opens.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO most_used_list_items VALUES (3, 'Ziyarat', 'visits', NULL, NULL, NULL, NULL, NULL)",
                    "INSERT INTO most_used_list_items VALUES (1, 'Duas', NULL, NULL, NULL, NULL, NULL, NULL)",
                    "INSERT INTO books VALUES (6, 'Mafatih', 'prayers', 1)", "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Kumayl prayer', NULL, 1, NULL)",
                    "INSERT INTO most_used_list_items VALUES (7, 'Kumayl', NULL, NULL, NULL, NULL, 1, 60)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("list")
        val titles = setOf("Duas", "Ziyarat", "Kumayl")
        // Kumayl is in the title set, so the count of 2 holds only while its entry stays off the
        // tab.
        await { texts(activity.window.decorView).count { it in titles } == 2 }
        assertEquals(listOf("Duas", "Ziyarat"), texts(activity.window.decorView).filter { it in titles })
        // A card's subtitle shows under its title.
        assertEquals(true, "visits" in texts(activity.window.decorView))

        // The Duas card is the clickable node with a direct child that shows Duas.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Duas" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { "Kumayl" in texts(activity.window.decorView) }
        // The list's page: its title in the top bar and its one entry; the other card is gone.
        assertEquals(listOf("Duas", "Kumayl"), texts(activity.window.decorView).filter { it in titles })
        // The list page's route pattern, which carries chapterId and title as path arguments.
        assertEquals("list/prayer/{chapterId}/{title}", activity.deepLinkHandler!!.currentDestination?.route)

        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Kumayl" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.deepLinkHandler!!.currentDestination?.route == BookReaderRoute.subtitle }
        // 60 is the chapter id in Kumayl's list row, passed on as the reader's argument.
        assertEquals(60, activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }
}
