/*
 * Drives the favourites list in MainActivity over two seeded Room databases: the content database
 * holds books and chapters, and the user database holds the favourite rows. Each test seeds both,
 * opens the list by deep link and then waits on the screen's texts with await before acting. It
 * clicks nodes by invoking their semantics OnClick action directly. The first test checks the
 * grouping and order, then the search and reader routes. The second enters delete mode through a
 * menu in a separate window, and afterwards reads the user database to see which favourites
 * stayed.
 */
package app.ui.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.book2.BookReaderRoute
import app.navigation2.ListRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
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
 * the Quran's aside; its search icon opens the favourites' search, and a row opens its chapter in
 * the reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class FavoriteListScreenTest {
    @Test
    fun theFavouriteChaptersShowByBookTheSearchOpensAndARowOpensItsChapter() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        seed(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("list/favorite")
        val names = setOf("Mafatih", "Kumayl prayer", "Tawassul prayer", "Quran", "Al-Fatiha")
        // Quran and Al-Fatiha are in the counted set, so the wait ends only when the book and its
        // two chapters show and the Quran's group does not.
        await { texts(activity.window.decorView).count { it in names } == 3 }
        // The filtered texts keep screen order, so this also checks that the book's name comes
        // before its chapters and that Kumayl comes before Tawassul.
        assertEquals(listOf("Mafatih", "Kumayl prayer", "Tawassul prayer"), texts(activity.window.decorView).filter { it in names })

        // The bar's search opens the favourites' search; back on the list, a row opens its chapter in the reader.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search") }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.deepLinkHandler!!.currentDestination?.route == ListRoute.favoriteSearch.subtitle }
        // popBackStack returns to the list, and the next wait lets it recompose before the row is
        // searched for.
        activity.deepLinkHandler!!.popBackStack()
        await { "Tawassul prayer" in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Tawassul prayer" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.deepLinkHandler!!.currentDestination?.route == BookReaderRoute.subtitle }
        // 61 is Tawassul prayer's chapter id from the seed, handed to the reader as its
        // BOOK_CHAPTER_ID_ARG argument.
        assertEquals(61, activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }

    /**
     * A favourite whose chapter is not stored drops out of its book's group; in delete mode (the
     * menu's entry) a row's click checks it, and the trash removes the checked chapters from the
     * user's favourites, the list following.
     */
    @Test
    fun checkedChaptersLeaveTheFavourites() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        seed(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("list/favorite")
        val root = activity.window.decorView
        // Clicks the first clickable node that also satisfies match, searching the main window
        // only.
        fun click(match: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) =
            nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        await { "Tawassul prayer" in texts(root) }
        // This first click on the icon with this description opens the menu rather than deleting
        // anything.
        click { n -> n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Remove from saved") } }
        // The menu shows in its own window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = { global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<android.view.View> }
        // The main decor view is skipped, and a window whose texts cannot be read is treated as
        // not being the menu.
        val menu = { windows().toList().firstOrNull { it !== root && runCatching { "Remove from saved" in texts(it) }.getOrDefault(false) } }
        await { menu() != null }
        // The menu's first clickable node is taken as its entry. Clicking it switches the list
        // into delete mode with nothing checked.
        nodes(menu()!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        await { "0 selected" in texts(root) }
        // In delete mode a row click checks the chapter instead of opening it.
        click { n -> n.children.any { text(it) == "Kumayl prayer" } }
        await { "1 selected" in texts(root) }
        // The same icon now acts as the trash and removes the checked chapters.
        click { n -> n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Remove from saved") } }
        await { "Kumayl prayer" !in texts(root) && "Tawassul prayer" in texts(root) }
        // Reads the user database read-only and outside a transaction, sorted so that the order of
        // the result does not depend on storage.
        val left = runBlocking {
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, true, false) { c ->
                c.prepare("SELECT chapter_id FROM favorite_book_chapter ORDER BY chapter_id").use { st ->
                    buildList { while (st.step()) add(st.getLong(0).toInt()) }
                }
            }
        }
        // Only 60 (Kumayl) is gone. 62, whose chapter is not in the content database, and 1, the
        // Quran's chapter, both stay, though neither was shown in the book group.
        assertEquals(listOf(1, 61, 62), left)
        controller.destroyAndSettle()
    }

    /**
     * Writes the content database in one transaction: book 6 with chapters 60 and 61, and book 2,
     * the Quran, with chapter 1.
     */
    private fun seed(app: GraphApp) = runBlocking {
        performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
            listOf("INSERT INTO books VALUES (6, 'Mafatih', 'prayers', 1)", "INSERT INTO books VALUES (2, 'Quran', '', 2)",
                "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Kumayl prayer', NULL, 1, NULL)",
                "INSERT INTO book_chapters VALUES (61, 6, NULL, 'Tawassul prayer', NULL, 2, NULL)",
                "INSERT INTO book_chapters VALUES (1, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)").forEach { c.execSQL(it) }
        }
        // Adds four favourites: chapters 60, 61 and 62 under book 6, and chapter 1 under book 2.
        // Chapter 62 has no chapter row.
        performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
            listOf("INSERT INTO favorite_book_chapter VALUES (60, 6)", "INSERT INTO favorite_book_chapter VALUES (61, 6)",
                "INSERT INTO favorite_book_chapter VALUES (1, 2)", "INSERT INTO favorite_book_chapter VALUES (62, 6)").forEach { c.execSQL(it) }
        }
    }
}
