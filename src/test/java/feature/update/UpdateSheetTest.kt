/*
 * Checks what the start shows for the records in the version DataStore. Each test writes the
 * preferences before building MainActivity, then waits for the sheet's texts and checks the route.
 * sheet() reads only the latest dialog, and only while it shows. A button is pressed by climbing
 * from its text node to the nearest ancestor that has an OnClick action. Reader keeps one
 * collector on the store's data for the whole wait so that the app's own write is seen, and each
 * test closes it before destroying the activity.
 */
package feature.update

import androidx.datastore.core.DataStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.adhan3.versionDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The start opens the update sheet for a newer stored version, and the changelog sheet once after an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class UpdateSheetTest {
    @Suppress("UNCHECKED_CAST")
    private fun store() = RuntimeEnvironment.getApplication().versionDataStore as DataStore<VersionPreferences>

    /** The texts that the showing sheet (a dialog's window) draws, with their nodes. */
    private fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { nodes(it) } ?: emptyList()

    @Test
    fun aNewerVersionOpensTheUpdateSheetAndLaterClosesItForTwoDays() {
        // The store is written before the activity is built, so the start already reads one
        // non-forced record with the changelog flag off.
        runBlocking { store().updateData { VersionPreferences(listOf(DataStoreVersion(3010600L, "3.1.6", listOf("Juz search"), false)), isChangelogShown = false) } }
        // The Reader starts before the activity, so its first value is in before the app writes
        // the ignored time.
        val versions = Reader(store().data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { sheet().any { text(it) == "Update Obronix" } }
        assertEquals("update_bottom_sheet/{counter}", controller.get().deepLinkHandler?.currentDestination?.route)
        // Later stores the prompt's time, and the sheet goes back to home.
        generateSequence(sheet().first { text(it) == "Later" }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Pressing Later is expected to leave the sheet for home; the route is awaited first, then
        // asserted, since await itself never fails.
        await { controller.get().deepLinkHandler?.currentDestination?.route == "home" }
        assertEquals("home", controller.get().deepLinkHandler?.currentDestination?.route)
        // The one-minute window absorbs the time the waits take and still shows the time was
        // written during this test.
        await { System.currentTimeMillis() - versions.value.ignoredUpdateTimeInMillis < 60_000 }
        assertTrue(System.currentTimeMillis() - versions.value.ignoredUpdateTimeInMillis < 60_000)
        versions.close()
        controller.destroyAndSettle()
    }

    @Test
    fun aForcedUpdateIgnoresTheLaterWaitAndItsExitFinishesTheApp() {
        // Unlike the first test, the record's last flag is true and the preferences already carry
        // the current time; the sheet is still expected to open, with Exit in place of Later.
        runBlocking { store().updateData { VersionPreferences(listOf(DataStoreVersion(3020000L, "3.2.0", listOf("Widget"), true)), System.currentTimeMillis(), false, true) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { sheet().any { text(it) == "Exit" } }
        assertEquals("update_bottom_sheet/{counter}", controller.get().deepLinkHandler?.currentDestination?.route)
        generateSequence(sheet().first { text(it) == "Exit" }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Checked right after the click with no wait, so Exit must finish the activity within the
        // click itself.
        assertTrue(controller.get().isFinishing)
        controller.destroyAndSettle()
    }

    @Test
    fun theInstalledVersionsChangesShowOnce() {
        // A record for the installed version with the changelog not yet shown, so the start is
        // expected to open the changes sheet rather than the update sheet.
        runBlocking { store().updateData { VersionPreferences(listOf(DataStoreVersion(3010500L, "3.1.5", listOf("Juz search"), false)), isChangelogShown = false) } }
        val versions = Reader(store().data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // endsWith still matches a change line that the sheet draws with something before its
        // text.
        await { sheet().any { text(it)?.endsWith("Juz search") == true } }
        assertTrue(sheet().any { text(it) == "What's new" })
        // Shown once: the store counts it as shown.
        await { versions.value.isChangelogShown }
        assertTrue(versions.value.isChangelogShown)
        versions.close()
        // The update sheet must not open for the same record alongside the changes.
        assertFalse(sheet().any { text(it) == "Update Obronix" })
        controller.destroyAndSettle()
    }
}
