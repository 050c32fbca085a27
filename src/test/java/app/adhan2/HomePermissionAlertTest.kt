/*
 * Stores an enabled Fajr adhan and the permission-dialog flag before MainActivity starts on a
 * screen 1200dp tall, then waits for the permission message on the home. It clicks the settings
 * button, found through the semantics tree. Then it waits until the navigation controller reaches
 * the adhan permissions route.
 */
package app.adhan2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import ir.obronix.android.await
import ir.obronix.android.core.datastore.model.SettingPreferences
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's adhan permission alert (StateUpdateLambda kind 2): with adhans on, its settings button opens the adhan permissions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class, qualifiers = "h1200dp")
class HomePermissionAlertTest {

    @Test
    fun withAdhansOnThePermissionAlertOpensTheAdhanPermissions() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Both values go in before the activity is built, so the home reads them when it first
        // draws.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Fajr), showErrorAdhanPermissionDialog = true)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        val message = app.getString(R.string.label_error_adhan_permission)
        await { message in texts(view) }
        val settings = app.getString(R.string.settings)
        // Unlike the deep search in the other home tests, only the node's direct children are
        // checked for the settings label.
        nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> text(c) == settings } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Navigation runs after the click returns, so the route is awaited before it is asserted.
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "setting/adhan-permissions" }
        assertEquals("setting/adhan-permissions", controller.get().deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }
}
