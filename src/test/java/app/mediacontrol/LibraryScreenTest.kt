/*
 * Seeds three rows into the books table through the app graph's database, then starts
 * MainActivity, navigates to the library route and checks which titles the composition shows and
 * in what order. It then invokes the click action of the card whose child text is a book's name,
 * and waits for the navigation controller to reach the chapters route with that book's id as its
 * argument. Seeding finishes inside runBlocking before the activity is set up, so the screen's
 * first query already sees the rows.
 */
package app.mediacontrol

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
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

/** The library tab lists the content database's books (but the Quran's) and a card opens its book's chapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class LibraryScreenTest {
    @Test
    fun showsTheStoredBooksInOrderAndACardOpensItsChapters() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // performSuspending with read-only false and transaction true runs the three inserts
            // as one write transaction; each row's last value is its order (2, 1, 3), which is
            // what the shown order is checked against, not the id.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (4, 'Nahj', 'sermons', 2)", "INSERT INTO books VALUES (2, 'Holy Quran', '', 1)",
                    "INSERT INTO books VALUES (9, 'Mafatih', 'prayers', 3)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("library")
        val books = setOf("Nahj", "Mafatih", "Holy Quran")
        // The Quran row is never expected to show despite its order of 1, so the wait is for
        // exactly two of the three names; the assert then checks that Nahj (order 2) comes before
        // Mafatih (order 3).
        await { texts(activity.window.decorView).count { it in books } == 2 }
        assertEquals(listOf("Nahj", "Mafatih"), texts(activity.window.decorView).filter { it in books })

        // Picks the first clickable node that has a direct child reading Mafatih, so the card
        // rather than its text node, and calls its action directly instead of sending a touch.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Mafatih" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The library leaves (its other card goes) and the chapters screen shows.
        await { "Nahj" !in texts(activity.window.decorView) && "Mafatih" in texts(activity.window.decorView) }
        assertEquals(ChapterRoute.BOOK_CHAPTERS.subtitle, navController.currentDestination?.route)
        // The route argument is read back as a string, and it is the row's id 9 rather than the
        // card's position.
        assertEquals("9", navController.currentBackStackEntry!!.arguments?.getString("bookId"))
        // The chapters screen's title is the book's name.
        assertEquals(listOf("Mafatih"), texts(activity.window.decorView).filter { it in books })
        controller.destroyAndSettle()
    }
}
