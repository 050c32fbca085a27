/*
 * Seeds the settings store with Dhuhr enabled and the Jafari method, opens the adhan root settings
 * route in MainActivity and checks what the screen shows. It then picks Karachi through the method
 * sheet and waits for the store to hold it. It also waits for a MidnightReceiver trigger in the
 * shadow application's broadcast list, which shows the alarms being set again. Last, it empties
 * the enabled adhans and checks that the permissions alert goes, so the alert needs at least one
 * adhan on.
 */
package adhan.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.content.AdhanType
import app.content.CalculationMethod
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.shownNodes
import ir.obronix.android.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The adhan root settings in MainActivity: the stored method and adhans, the config alert, and the method sheet's pick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhanRootSettingScreenTest {
    /**
     * The typed read works because the test config makes GraphApp the application.
     */
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    @Test
    fun theStoredMethodShowsAndAPickOnTheSheetIsStored() {
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // The store is written before the activity is set up, so the screen's first state already
        // holds Dhuhr and Jafari.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr),
            calculationMethod = CalculationMethod.Jafari)) } }
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The route is opened directly on the nav controller, without clicking through home.
        activity.deepLinkHandler!!.navigate("setting/adhan-root")
        // texts() reads the shown nodes again on each call, so every await check sees the current
        // screen.
        fun texts() = shownNodes(activity).mapNotNull { text(it) }
        // A stored adhan and method show; an adhan on (AppActionCoroutine kind 24) with the permissions missing shows the config alert.
        await { "Jafari" in texts() && "Dhuhr" in texts() && "Permissions were not granted." in texts() }
        assertTrue(texts().toString(), "Permissions were not granted." in texts() && "Dhuhr" in texts())

        // The method's row opens the sheet; a method picked there is stored and the alarms are set again.
        fun click(name: String) = shownNodes(activity).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (text(n) == name || n.children.any { text(it) == name }) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Broadcasts sent before the pick, such as any sent while the activity started, are
        // cleared. Without this, an earlier trigger could satisfy the check after the pick.
        shadowOf(app).clearBroadcastIntents()
        click("Calculation method")
        await { "Karachi" in texts() }
        click("Karachi")
        await { settings.value.adhanSetting.calculationMethod == CalculationMethod.Karachi }
        assertEquals(CalculationMethod.Karachi, settings.value.adhanSetting.calculationMethod)
        // MIDNIGHT_TRIGGER is the action the test reads as the alarms being set again after the
        // method changed.
        await { shadowOf(app).broadcastIntents.any { it.action == MidnightReceiver.MIDNIGHT_TRIGGER } }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == MidnightReceiver.MIDNIGHT_TRIGGER })

        // With no adhan on, the alert goes.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = emptySet())) } }
        await { "Permissions were not granted." !in texts() }
        assertEquals(false, "Permissions were not granted." in texts())
        settings.close()
        controller.destroyAndSettle()
    }
}
