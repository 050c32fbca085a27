/*
 * Seeds the content database directly with a book, two root chapters inserted out of their order,
 * a sub-chapter and one content row, and stores a last-read place for the book in the data store.
 * It then opens the chapters route in MainActivity. The root list order is checked first; after a
 * click on the parent chapter, the test checks the navigation argument and the sub-list's texts.
 * Every comparison filters the screen's texts down to the seeded names, so other labels on the
 * screen cannot affect it.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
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

/** A book's chapters list its root chapters in their order under the last-read card; a chapter with sub-chapters opens their list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookChaptersScreenTest {
    @Test
    fun listsTheChaptersAndAParentOpensItsSubChapters() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // Runs the inserts as one writable transaction on the app's own database, so the
            // activity opened later reads these rows. Ziyarat (31) is inserted before Duas (30)
            // but carries 2 against 1 in the sixth column, so the order checked below does not
            // come from insertion order.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)",
                    "INSERT INTO book_chapters VALUES (31, 9, NULL, 'Ziyarat', NULL, 2, NULL)",
                    "INSERT INTO book_chapters VALUES (30, 9, NULL, 'Duas', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (40, 9, 30, 'Kumayl', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (70, 31, 'Peace be upon you', 1)").forEach { c.execSQL(it) }
            }
            // The map is keyed by book 9, and its address values 9, 31 and 70 match the seeded
            // book, the Ziyarat chapter and its content row. This lets the card resolve both a
            // chapter name and a text.
            app.graph.provideDataStoreRepository().dataStore.updateData { it.copy(lastReadBookChapter = mapOf(9 to BookContentAddressDataModel(9, 31, 70))) }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // Opens book 9 with null as the second argument and gets the root list. Kumayl, whose
        // parent is 30, is therefore not among the three names counted below.
        navController.navigate(ChapterRoute.BOOK_CHAPTERS.chaptersPath(9, null))
        val names = setOf("Duas", "Ziyarat", "Kumayl")
        // The last-read card (the settings' place for this book) names its chapter and text, above the rows
        // (the card and the rows come from two stores, in either order).
        await { "Peace be upon you" in texts(activity.window.decorView) && texts(activity.window.decorView).count { it in names } == 3 }
        // Worked order: Ziyarat first as the card's chapter, then Duas (order 1) and Ziyarat
        // (order 2) as rows, so Ziyarat appears twice and Kumayl not at all.
        assertEquals(listOf("Ziyarat", "Duas", "Ziyarat"), texts(activity.window.decorView).filter { it in names })

        // The first node reading Duas is the row, since the card names Ziyarat. That node itself
        // must carry the click action, or the lookup throws.
        nodes(activity.window.decorView).first { text(it) == "Duas" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The chapter id travels in the route arguments as a string, so it is compared with "30".
        assertEquals("30", navController.currentBackStackEntry!!.arguments?.getString("chapterId"))
        // The sub-list shows the path from the book (its name, beside the title) down to the opened chapter, the
        // book's last-read card and the opened chapter's chapters (they come from several stores, in any order).
        val shown = listOf("Duas", "Kumayl", "Mafatih", "Mafatih", "Ziyarat")
        // Sorting makes the comparison independent of the order in which the stores deliver. The
        // five texts are Duas and Mafatih twice (path and title), Kumayl as the row, and Ziyarat
        // from the last-read card.
        await { texts(activity.window.decorView).filter { it in names + "Mafatih" }.sorted() == shown }
        assertEquals(listOf("Duas", "Kumayl", "Mafatih", "Mafatih", "Ziyarat"), texts(activity.window.decorView).filter { it in names + "Mafatih" }.sorted())
        controller.destroyAndSettle()
    }
}
