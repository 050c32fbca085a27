package app.ui.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.book2.BookReaderRoute
import app.content.BookChapter
import app.di.AppDependencyFactory
import app.di.ComponentModule
import androidx.lifecycle.SavedStateHandle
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

/**
 * The favourites list (list/favorite) shows the user's favourite chapters under their books' names,
 * the Quran's aside, and a row opens its chapter in the reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class FavoriteListScreenTest {
    @Test
    fun theFavouriteChaptersShowByBookAndARowOpensItsChapter() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        seed(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("list/favorite")
        val names = setOf("Mafatih", "Kumayl prayer", "Tawassul prayer", "Quran", "Al-Fatiha")
        await { texts(activity.window.decorView).count { it in names } == 3 }
        assertEquals(listOf("Mafatih", "Kumayl prayer", "Tawassul prayer"), texts(activity.window.decorView).filter { it in names })

        // A row opens its chapter in the reader.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Tawassul prayer" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.deepLinkHandler!!.currentDestination?.route == BookReaderRoute.subtitle }
        assertEquals(61, activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }

    /**
     * A favourite whose chapter is not stored drops out of its book's group; chapters removed from
     * the list (deleteItems) leave the user's favourites, and the list follows.
     */
    @Test
    fun removedChaptersLeaveTheFavourites() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        seed(app)
        val viewModel = AppDependencyFactory(app.graph, ComponentModule(app.graph), SavedStateHandle()).provider152.get() as FavoriteChaptersViewModel
        await { viewModel.favoritesStateView.value.favoriteBookItems.isNotEmpty() }
        val (title, chapters) = viewModel.favoritesStateView.value.favoriteBookItems.single() as Pair<*, *>
        assertEquals("Mafatih" to listOf(60, 61), title to (chapters as List<*>).map { (it as BookChapter).id })
        viewModel.deleteItems(listOf(chapters.first() as BookChapter))
        await { (viewModel.favoritesStateView.value.favoriteBookItems.single() as Pair<*, *>).second.let { (it as List<*>).size == 1 } }
        val left = runBlocking {
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, true, false) { c ->
                c.prepare("SELECT chapter_id FROM favorite_book_chapter ORDER BY chapter_id").use { st ->
                    buildList { while (st.step()) add(st.getLong(0).toInt()) }
                }
            }
        }
        assertEquals(listOf(1, 61, 62), left)
    }

    private fun seed(app: GraphApp) = runBlocking {
        performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
            listOf("INSERT INTO books VALUES (6, 'Mafatih', 'prayers', 1)", "INSERT INTO books VALUES (2, 'Quran', '', 2)",
                "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Kumayl prayer', NULL, 1, NULL)",
                "INSERT INTO book_chapters VALUES (61, 6, NULL, 'Tawassul prayer', NULL, 2, NULL)",
                "INSERT INTO book_chapters VALUES (1, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)").forEach { c.execSQL(it) }
        }
        performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
            listOf("INSERT INTO favorite_book_chapter VALUES (60, 6)", "INSERT INTO favorite_book_chapter VALUES (61, 6)",
                "INSERT INTO favorite_book_chapter VALUES (1, 2)", "INSERT INTO favorite_book_chapter VALUES (62, 6)").forEach { c.execSQL(it) }
        }
    }
}
