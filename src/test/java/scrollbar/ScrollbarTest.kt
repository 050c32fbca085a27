/*
 * Inserts eighty chapters for book 2 straight into the database, opens the goto sheet through its
 * route, and sends raw touch drags to the sheet's compose view near the list's start edge. sheet()
 * is called again after every change, because the semantics tree is rebuilt. touch() sends one
 * MotionEvent and then runs the main looper for 20 ms, so compose handles it before the next
 * event.
 */
package scrollbar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The goto sheet's surah list scrolls by its scrollbar: a drag that grabs the thumb moves the list with it; one off the thumb does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ScrollbarTest {
    private val app = ApplicationProvider.getApplicationContext<GraphApp>()

    /** The sheet's compose view (in a dialog's window) and its semantics nodes. */
    private fun sheet(): Pair<View, List<SemanticsNode>> {
        // The sheet is the last dialog shown, and its window's decorView contains the compose
        // root.
        val view = ShadowDialog.getShownDialogs().last().window!!.decorView
        // Depth-first search for the first view that implements ViewRootForTest, since the compose
        // root sits below the dialog's own views.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        // The nodes are unmerged, so each child's text is its own node. The sequence walks them
        // level by level from the root.
        return (root(view) as View) to generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun touch(view: View, down: Long, action: Int, x: Float, y: Float) {
        // All events of one drag share the same downTime, which ties each move to its press. The
        // eventTime is the current uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @Test
    fun draggingTheThumbScrollsTheSurahList() {
        runBlocking {
            // The two flags make the connection writable and wrap the inserts in one transaction.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                c.execSQL("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)")
                (1..80).forEach { c.execSQL("INSERT INTO book_chapters VALUES (${300 + it}, 2, NULL, 'Surah $it', NULL, $it, NULL)") }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().deepLinkHandler!!.navigate(ChapterRoute.GOTO_CHAPTER.subtitle)
        await { ShadowDialog.getShownDialogs().isNotEmpty() && sheet().second.any { text(it) == "Surah 1" } }
        val (view, nodes) = sheet()
        // The list is the node that sets VerticalScrollAxisRange. Its bounds are in the root's
        // pixels.
        val list = nodes.first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }.boundsInRoot
        val density = view.resources.displayMetrics.density
        // 8 dp in from the list's left edge, converted to pixels by the display density.
        val x = list.left + 8 * density
        fun drag(from: Float) {
            val down = SystemClock.uptimeMillis()
            touch(view, down, MotionEvent.ACTION_DOWN, x, from)
            (1..10).forEach { touch(view, down, MotionEvent.ACTION_MOVE, x, from + it * list.height / 20) }
            touch(view, down, MotionEvent.ACTION_UP, x, from + list.height / 2)
        }
        // The sheet's selection mode grabs only the thumb: a drag that starts below it leaves the list.
        drag(list.top + list.height / 3)
        // "Surah 1" still showing means the drag below the thumb left the list unscrolled.
        assertTrue(sheet().second.any { text(it) == "Surah 1" })
        // The thumb starts at the top of the track, on the list's start edge (the default side); it
        // is a tenth of the track long (its least length), and the press takes its lower end (the
        // sheet's tabs reach over the list's top edge in the test's window). Half the track down is
        // the middle of the eighty surahs.
        drag(list.top + list.height / 10 - 4)
        await { sheet().second.none { text(it) == "Surah 1" } }
        val shown = sheet().second.mapNotNull { text(it)?.removePrefix("Surah ")?.toIntOrNull() }
        // The smallest number shown is the first visible surah. Half the track lands near surah
        // 40, and 35..50 allows for row height.
        assertTrue("$shown", shown.isNotEmpty() && shown.min() in 35..50)
        controller.destroyAndSettle()
    }
}
