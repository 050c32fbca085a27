/*
 * Renders rememberTelralorProgressDisplay alone in a plain ComponentActivity under the app theme
 * and reads back every Text semantics value in tree order. Each case builds and destroys its own
 * activity, so the three cases share no composition. The expected lists always hold the title and
 * the count text, and the two non-zero cases add a third label.
 */
package app.settings.text

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The telralor progress bar labels its percentage: none at 0, a fixed word at 100, "n%" between. */
@RunWith(RobolectricTestRunner::class)
class TelralorProgressDisplayTest {
    /**
     * Composes the display once for the given progress, collects its texts and destroys the
     * activity, returning the texts in the order the tree holds them.
     */
    private fun shownTexts(fraction: Float, percent: Int): List<String> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                // The call returns a function that is invoked in place to emit the display.
                rememberTelralorProgressDisplay(fraction, percent, "3 / 30")()
            }
        }
        // Lets the first composition and layout run before the semantics tree is read.
        ShadowLooper.idleMainLooper()
        // Collects the texts before also runs destroyAndSettle, so the tree is read while the
        // activity still exists.
        return texts(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).also { controller.destroyAndSettle() }
    }

    /**
     * Preorder walk: a node's own texts come before those of its children, which is why the
     * expected lists start with the title.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Depth-first search for the first view that is a Compose root. It returns null when there is
     * none, and the caller's !! turns that into a failure.
     */
    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    @Test
    fun percentageLabelFollowsProgress() {
        assertEquals(listOf("Progress", "3 / 30"), shownTexts(0f, 0))
        assertEquals(listOf("Progress", "3 / 30", "40%"), shownTexts(0.4f, 40))
        // A fraction above 1 with percent 100 is the case in which the fixed word replaces the n%
        // label.
        assertEquals(listOf("Progress", "3 / 30", "\u062e\u062a\u0645\u200c\u0634\u062f\u0647"), shownTexts(1.2f, 100))
    }
}
