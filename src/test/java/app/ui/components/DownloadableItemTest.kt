/*
 * Renders one DownloadableItem in a fresh ComponentActivity for each download state, finds its
 * action button in the Compose semantics tree, clicks it and reports which callback ran. Each
 * callback appends its own word to a list, so the returned list names the callback that was hit
 * and also shows that the row's onSelect did not fire as well.
 */
package app.ui.components

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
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

/** The action button of a downloadable item follows its state: delete, cancel or download. */
@RunWith(RobolectricTestRunner::class)
class DownloadableItemTest {
    /**
     * Builds and destroys its own activity on each call, so the three states never share a
     * composition.
     */
    private fun clickAction(state: DownloadState, label: String?): List<String> {
        val calls = mutableListOf<String>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                ObronixComponents.DownloadableItem(
                    selected = false, isInUse = false, state = state,
                    onSelect = { calls += "select" }, onDelete = { calls += "delete" },
                    onCancel = { calls += "cancel" }, onDownload = { calls += "download" },
                ) { Text("Item") }
            }
        }
        // Runs the pending main-looper work so the content is composed before its semantics are
        // read.
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Walks the unmerged tree level by level: each step maps a level to all of its children
        // and stops at the first empty level, and the levels are then flattened root-first.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        // The action button is the clickable node other than the row itself (which holds "Item").
        val button = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .first { node -> texts(node).none { it == "Item" } }
        // The label is the button's first text, searched through its descendants. For Enqueued the
        // button carries no text, so null is expected.
        assertEquals(label, texts(button).firstOrNull())
        button.config[SemanticsActions.OnClick].action!!.invoke()
        controller.destroyAndSettle()
        return calls
    }

    /**
     * Collects the text of a node and then, recursively, the text of all its descendants in tree
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Searches the view hierarchy depth-first for the first view that is a ViewRootForTest, the
     * Compose host whose semantics owner the test reads.
     */
    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    @Test
    fun buttonDeletesCancelsOrDownloadsByState() {
        assertEquals(listOf("delete"), clickAction(DownloadState.Downloaded, "Delete"))
        assertEquals(listOf("cancel"), clickAction(DownloadState.Enqueued, null))
        assertEquals(listOf("download"), clickAction(DownloadState.UpdateAvailable, "Update"))
    }
}
