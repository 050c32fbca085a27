/*
 * Adds a book with two chapters to the content database and marks both as favourites in the user
 * database. It then opens the favourites search route, types through the query field's SetText
 * action, and checks the results and the row's navigation. The field is found by its test tag on
 * every query, because recomposition may replace the node.
 */
package search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.book2.BookReaderRoute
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourites' search (list/favorite/search) finds a stored favourite by its name (a query of one character clears the results); its row opens the chapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class FavoriteSearchScreenTest {
    @Test
    fun aQueryFindsTheFavouriteChapterAndItsRowOpensIt() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // The flags make the connection writable and run the inserts in one transaction.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (6, 'Mafatih', 'prayers', 1)",
                    "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Kumayl prayer', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (61, 6, NULL, 'Tawassul prayer', NULL, 2, NULL)").forEach { c.execSQL(it) }
            }
            // The favourites live in the user database, a separate Room database from the content
            // one.
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
                listOf("INSERT INTO favorite_book_chapter VALUES (60, 6)", "INSERT INTO favorite_book_chapter VALUES (61, 6)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("list/favorite/search")
        val tag = "favorite:search:query"
        await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // SetText replaces the field's whole text with the given AnnotatedString, as typing would,
        // and the screen searches on the new query.
        val query = { text: String ->
            nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        query("Tawassul")
        await { "Tawassul prayer" in texts(activity.window.decorView) }
        // Kumayl prayer is a favourite too, so its absence shows the results are filtered by the
        // query and not simply listing all favourites.
        assertEquals(listOf("Tawassul prayer"), texts(activity.window.decorView).filter { it.endsWith("prayer") })
        // A query of fewer than two characters clears the results.
        query("T")
        await { "Tawassul prayer" !in texts(activity.window.decorView) }
        // Typing the full query again must bring the result back, so the clearing is tied to the
        // query's length only.
        query("Tawassul")
        await { "Tawassul prayer" in texts(activity.window.decorView) }
        // The row is the clickable node with a direct child whose text is the chapter's name.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Tawassul prayer" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.deepLinkHandler!!.currentDestination?.route == BookReaderRoute.subtitle }
        // 61 is Tawassul prayer's chapter id, read from the back stack entry under
        // BOOK_CHAPTER_ID_ARG.
        assertEquals(61, activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }
}
