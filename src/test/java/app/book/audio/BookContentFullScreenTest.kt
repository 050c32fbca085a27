/*
 * Opens the book content route for a seeded chapter in MainActivity and checks which parts of the
 * screen show. seed writes a book, a chapter with one verse, a translation and a reciter straight
 * into the database. button finds a clickable node by a direct child's content description and
 * gives null when none shows, so one call checks both presence and absence. Each test waits for
 * the Play button before acting, then taps and waits for the screen to change.
 */
package app.book.audio

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.PlayerDisplayMode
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
import navigation.BookContentRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The top bar's full-screen button leaves the surah's verses alone on the screen: the control
 * panel (its play button) and the top bar go, as the first commit's merged click hands the
 * screen's overlay states to switchSheetState; back brings them again. With the static player, a
 * verse's tap hides the shown control panel, and the next tap shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookContentFullScreenTest {
    /**
     * A getter, so every use asks ApplicationProvider again rather than holding one instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<GraphApp>()

    private fun seed() {
        runBlocking {
            // Runs the inserts as writes inside one transaction on Room's connection. The
            // positional INSERTs rely on each table's column order.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (900, 202, 'Alif Lam Mim', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)",
                    // The recite settings' reciter, with which the control panel shows.
                    "INSERT INTO reciters VALUES (7, 'Reciter', '')", "INSERT INTO book_reciter VALUES (5, 2, 7, 'r7', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
    }

    private fun button(activity: MainActivity, description: String): SemanticsNode? = nodes(activity.window.decorView).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == description } }

    @Test
    fun theFullScreenButtonLeavesTheVersesAloneUntilBack() {
        seed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Chapter 202 is the seeded one, with its single verse 900.
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        fun button(description: String) = button(activity, description)
        await { button("Play") != null && button("Full screen") != null }
        button("Full screen")!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { button("Play") == null }
        // The panel and the top bar are gone; the surah's verses stay.
        assertEquals(null, button("Play"))
        assertEquals(null, button("Navigate up"))
        // The screen's whole text must be this one entry, so no title or panel labels remain.
        assertEquals(listOf("Alif Lam Mim Part 1"), texts(activity.window.decorView))
        // Back (the static player's, the recite settings' default) brings them back, on the same screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press is taken by the screen itself, which shows the panel again.
        await { button("Play") != null }
        assertEquals(true, button("Navigate up") != null)
        // The route is unchanged, so back did not leave the screen.
        assertEquals(BookContentRoute.subtitle, activity.deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun aVerseTapHidesAndShowsTheControlPanel() {
        seed()
        // The static player (the default static behavior keeps the panel on a tap).
        runBlocking { app.graph.provideDataStoreRepository().dataStore.updateData {
            // Set before the activity starts, so the screen opens with the static player.
            it.copy(reciteSettings = it.reciteSettings.copy(playerDisplayMode = PlayerDisplayMode.Static)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        // Matches the clickable node with a direct child whose text starts with the verse. == true
        // treats a child without text as no match.
        fun tapVerse() = nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { text(it)?.startsWith("Alif Lam Mim") == true } }.config[SemanticsActions.OnClick].action!!.invoke()
        await { button(activity, "Play") != null }
        // The first tap hides the shown panel; the second brings it back.
        tapVerse()
        await { button(activity, "Play") == null }
        assertEquals(null, button(activity, "Play"))
        tapVerse()
        await { button(activity, "Play") != null }
        assertEquals(true, button(activity, "Play") != null)
        controller.destroyAndSettle()
    }
}
