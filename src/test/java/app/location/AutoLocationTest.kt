/*
 * Runs the whole automatic-location path in MainActivity with both permissions granted and a
 * simulated GPS fix, then taps the setting's row. runWorkAtOnce is called before the activity
 * starts, so the location job queued by the tap runs within the test. A Reader follows the stored
 * locationSettings. The test waits until the success message is shown and autoFindLocation is
 * stored, then asserts both.
 */
package app.location

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Turning automatic location on in the location settings (setting/location) is stored and runs the location job, whose
 * result the screen tells.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AutoLocationTest {
    @Test
    fun autoLocationIsStoredAndTheFoundLocationIsTold() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        // With both location permissions granted, the tap goes straight to the job instead of the
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is stamped with the current time.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.3; longitude = 59.6; time = System.currentTimeMillis() }
        // The device's location is on (the job checks it first) and has a fix.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply { setLocationEnabled(true); simulateLocation(fix) }
        runWorkAtOnce()
        val settings = Reader(app.graph.provideRequestFactory().locationSettings)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/location")
        val label = app.getString(R.string.auto_find_location)
        // The label sits below the clickable row, so each clickable node's whole subtree is
        // searched for it. The row is looked up again on every call because the composition
        // changes.
        fun row() = nodes(activity.window.decorView).lastOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
            generateSequence(listOf(n)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { text(it) == label } }
        await { row() != null }
        // Runs the row's click action directly, which turns automatic location on.
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val message = app.getString(R.string.message_success_getting_location)
        // The message and the stored flag can arrive at different times, so both are awaited
        // together.
        await { message in texts(activity.window.decorView) && settings.value.autoFindLocation }
        // The shown texts are the failure message.
        assertTrue(texts(activity.window.decorView).toString(), message in texts(activity.window.decorView))
        assertEquals(true, settings.value.autoFindLocation)
        // Closes the Reader, which otherwise goes on following the stored settings.
        settings.close()
        controller.destroyAndSettle()
    }
}
