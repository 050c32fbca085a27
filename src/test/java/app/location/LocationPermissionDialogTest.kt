/*
 * Grants no location permission, taps the first toggleable node on the location settings screen,
 * and expects the program's own dialog titled with location_permission_title. The dialog is taken
 * from ShadowDialog's latest dialog, and only while it is showing. Its title is searched in the
 * dialog's own window, not in the activity's. A final check shows that no system permission
 * request had been made by then.
 */
package app.location

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.texts
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The location settings' auto-find switch, without the location permission, asks for it in a dialog titled by its reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class LocationPermissionDialogTest {
    @Test
    fun theAutoFindSwitchWithoutThePermissionShowsItsRequest() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        runWorkAtOnce()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/location")
        // The switch is the node with a toggleable state; the wait lasts until it has been drawn.
        await { nodes(activity.window.decorView).any { it.config.contains(SemanticsProperties.ToggleableState) } }
        nodes(activity.window.decorView).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val title = activity.getString(R.string.location_permission_title)
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { title in texts(it) } == true }
        // The dialog alone asks: the system's prompt waits for its confirm.
        assertNull(shadowOf(activity).lastRequestedPermission)
        controller.destroyAndSettle()
    }
}
