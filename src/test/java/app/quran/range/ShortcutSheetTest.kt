/*
 * Seeds a Quran book with two chapters, a translation and four contents of the second chapter,
 * opens the goto route and drives its sheet by clicking nodes and scrolling a number wheel. It
 * then reads the arguments that the navigation controller's new entry received. The sheet shows in
 * a dialog window, so the local nodes walks the activity's view and every shown dialog's decor
 * view to find their Compose roots. Clicks and scrolls invoke semantics actions directly, and
 * await pumps the main looper until each expected state is reached.
 */
package app.quran.range

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.text

/** The goto sheet lists the surahs and offers a chosen surah's verses; a confirmed choice opens the reader on a surah's verse or on a juz. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ShortcutSheetTest {
    private val app = ApplicationProvider.getApplicationContext<GraphApp>()

    /**
     * Runs as one write transaction. The contents get ids 951 to 954 and orders 1 to 4, all under
     * chapter 302, so Al-Ikhlas has four verses and Al-Fatiha has none.
     */
    private fun storeSurahs() = runBlocking {
        performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
            listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                "INSERT INTO book_chapters VALUES (301, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                "INSERT INTO book_chapters VALUES (302, 2, NULL, 'Al-Ikhlas', NULL, 2, NULL)",
                "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)") .forEach { c.execSQL(it) }
            (1..4).forEach { c.execSQL("INSERT INTO book_contents VALUES (${950 + it}, 302, 'verse $it', $it)") }
        }
    }

    @Test
    fun aConfirmedChoiceOpensTheSurahsVerseOrTheJuz() {
        storeSurahs()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        val view = activity.window.decorView
        // The sheet's nodes come last, after the screen's below it.
        fun click(label: String) = ir.obronix.android.shownNodes(activity).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (text(n) == label || n.children.any { text(it) == label }) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The wheel (its rows are numbers), scrolled so that the row [index] sits in the middle: the picked one.
        fun pick(index: Int) = ir.obronix.android.shownNodes(activity).last { n -> n.config.getOrNull(SemanticsActions.ScrollToIndex) != null && n.children.any { text(it)?.toIntOrNull() != null } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        // The number shown as picked: the one before "of".
        fun picked() = ir.obronix.android.shownNodes(activity).lastOrNull { text(it) == "\u0627\u0632" }?.parent?.children?.map { text(it) }?.let { it.getOrNull(it.indexOf("\u0627\u0632") - 1) }
        // A surah's third verse: the reader opens on the surah at that verse (its index 2).
        navController.navigate(ChapterRoute.GOTO_CHAPTER.subtitle)
        // Seeing Al-Ikhlas means the surah list has loaded.
        await { "Al-Ikhlas" in texts(view) }
        click("Al-Ikhlas")
        // Waits for "4", the verse count of Al-Ikhlas, to show together with the label text that
        // picked() looks for.
        await { texts(view).containsAll(listOf("\u0627\u0632", "4")) }
        // The index is zero-based, so 2 is the wheel's third row and picked() should read "3".
        pick(2)
        await { picked() == "3" }
        click(app.getString(ir.obronix.android.R.string.label_go))
        // The reader's route is awaited before its arguments are read.
        await { navController.currentDestination?.route == navigation.BookContentRoute.subtitle }
        // Expected values: chapter id 302, content index 2 for the third verse, and not a juz.
        assertEquals(listOf(302, 2, false), navController.currentBackStackEntry!!.arguments!!.run { listOf(getInt("chapterId"), getInt("content-index"), getBoolean("is-juz")) })
        // The juz tab's thirtieth juz: the reader opens on that juz.
        navController.navigate(ChapterRoute.GOTO_CHAPTER.subtitle)
        // The surahs loaded first: the sheet starts on them.
        await { "Al-Fatiha" in texts(view) }
        // Switches the sheet to its juz tab by the tab's label.
        click(app.getString(ir.obronix.android.R.string.label_juz))
        await { "30" in texts(view) }
        // Index 29 is the thirtieth row, shown as "30".
        pick(29)
        await { picked() == "30" }
        click(app.getString(ir.obronix.android.R.string.label_go))
        // Waiting on the flag makes sure the entry read below is the juz entry, not the earlier
        // surah entry.
        await { navController.currentBackStackEntry?.arguments?.getBoolean("is-juz") == true }
        // For a juz choice, chapterId carries the juz number, 30.
        assertEquals(listOf(30, true), navController.currentBackStackEntry!!.arguments!!.run { listOf(getInt("chapterId"), getBoolean("is-juz")) })
        controller.destroyAndSettle()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Once 20 seconds have passed, check throws IllegalStateException with this message.
            check(System.currentTimeMillis() < end) { "not in time" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> = nodes(view).mapNotNull { text(it) }

    private fun nodes(view: View): List<SemanticsNode> {
        // A depth-first search that returns the first view that is a ViewRootForTest, or null when
        // the tree under v has none.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // The sheet is a dialog: its window's nodes are read beside the activity's.
        val views = listOf(view) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        // From each root, levels of the unmerged semantics tree are produced until a level is
        // empty and are then flattened. Parents therefore come before their children, and the
        // activity's nodes come before the dialogs'.
        return views.mapNotNull { root(it) }.flatMap { top -> generateSequence(listOf(top.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }
}
