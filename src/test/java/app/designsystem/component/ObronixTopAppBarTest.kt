/*
 * Draws the top bar in a ComponentActivity and finds its navigation button through Compose
 * semantics rather than through views. navigationButton builds and records an activity, composes
 * the bar with or without an icon, and idles the main looper so the composition runs. It then
 * walks the semantics tree from the root that the Compose view exposes. Recorded activities are
 * destroyed after each test, so both activities a test creates are torn down.
 */
package app.designsystem.component

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.currentComposer
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The top bar's navigation button works only when the bar has a navigation icon (called in its compiled form). */
@RunWith(RobolectricTestRunner::class)
class ObronixTopAppBarTest {
    /**
     * Holds every activity the helper creates, for destroyActivities to tear down.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    @org.junit.After
    fun destroyActivities() = controllers.forEach { it.destroyAndSettle() }

    private fun navigationButton(withIcon: Boolean, onClick: () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controllers += it }.get()
        activity.setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                // As the restored screens call it: the compiled form, TextAlign.Start as 5, modifier,
                // elevation and actions left at their defaults.
                ObronixTopAppBar(
                    "Title", 5, null, if (withIcon) ColorPainter(Color.Red) else null, "Back", 0f, onClick, null,
                    currentComposer, 0, 164,
                )
            }
        }
        // Runs the composition and layout before the semantics tree is read.
        ShadowLooper.idleMainLooper()
        // The !! fails the test if no Compose root view is found under the window.
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Collects the tree level by level. Each step takes all children of the current level, and
        // an empty level becomes null, which ends the sequence. The result is every node, root
        // first.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        // The title check makes sure the bar has drawn before a button is picked.
        assertNotNull(nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Title" })
        // With no actions passed, the first clickable node in this order is taken as the
        // navigation button.
        return nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest.
     */
    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    @Test
    fun navigationButtonIsEnabledOnlyWithAnIcon() {
        var clicks = 0
        val enabled = navigationButton(withIcon = true) { clicks++ }
        // No Disabled property means the button is enabled.
        assertNull(enabled.config.getOrNull(SemanticsProperties.Disabled))
        // Runs the click action directly, the way the semantics tree exposes it.
        enabled.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
        // Without an icon the button carries the Disabled property.
        assertNotNull(navigationButton(withIcon = false) { clicks++ }.config.getOrNull(SemanticsProperties.Disabled))
    }
}
