/*
 * Drives the adhan settings screens through a real MainActivity under Robolectric, reading Compose
 * semantics nodes directly instead of using a compose test rule. Each test navigates by route,
 * finds nodes by text, invokes their semantics actions, and waits by idling the main looper until
 * the stored settings or the current route show the expected value. Permissions are granted
 * through the shadow application partway through, so each flow first meets the permission error
 * and then succeeds. Every test closes its Reader and destroys the activity at the end.
 */
package adhan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ir.obronix.android.text
import ir.obronix.android.Reader

/** The adhan settings' alarms and permissions rows, and the screens that they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class AdhanSettingsScreensTest {
    /**
     * The generic getter casts the application to GraphApp, so the configured application class
     * must be one.
     */
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    /**
     * The alarm settings: turning Fajr's alarm on asks for the notification permission first;
     * with it, Fajr's alarm turned on and moved a minute by its reminder section's plus is stored and the alarms are set
     * again; the reminders' volume is stored; the reminder row opens the reminder picker.
     */
    @Test
    fun anAlarmTurnedOnAndMovedIsStoredAndTheReminderRowOpensThePicker() {
        // The test writes straight to SQLite so the reminder audio exists before the screen loads;
        // its name, Bell, is the row clicked later.
        val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (5, 'Bell', 'asset:///r/5.mp3', 10, 1, 'AdhanReminderAlarm')")
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        val settings = Reader(store.data)
        // setup runs create, start and resume, so the Compose content exists before navigating.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan-root")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Adhan alarms" } } }
        // The click target is the clickable node whose child holds the text, since a row's label
        // sits in a child of the row's click target.
        click(activity) { it.children.any { c -> text(c) == "Adhan alarms" } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Bell" } } }

        // Fajr's switch is the first toggle after its name.
        fun afterFajr(which: (SemanticsNode) -> Boolean) = nodes(activity).dropWhile { text(it) != "Fajr" }.first(which)
        // This works on the flat pre-order node list: the first toggleable node after the Fajr
        // label is Fajr's switch, since its row lays out the switch before any later row's.
        fun fajrSwitch() = afterFajr { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Without the notification permission the reminder's error asks for the permissions.
        fajrSwitch()
        // Without POST_NOTIFICATIONS the toggle shows the permission error and stores nothing.
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Enable permissions" } } }
        click(activity) { it.children.any { c -> text(c) == "Enable permissions" } }
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it == "setting/adhan-permissions" } }
        // takeIf turns a false or missing flag into null, so this asserts that Fajr's alarm was
        // not enabled.
        assertEquals(null, settings.value.adhanSetting.alarms[AdhanType.Fajr]?.isEnabled?.takeIf { it })
        // The test returns to the alarms before granting, so the next toggle runs with the
        // permission in place.
        activity.deepLinkHandler!!.navigateUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Fajr" } } }
        fajrSwitch()
        // waitFor ends on the first non-null value, so it returns only once isEnabled is true.
        assertEquals(true, waitFor { settings.value.adhanSetting.alarms[AdhanType.Fajr]?.isEnabled?.takeIf { it } })
        // Its reminder section shows its minutes; its plus (the second icon button, after the
        // minus and the slider) moves them one minute later.
        waitFor { nodes(activity).firstOrNull { text(it) == "Play adhan 30 minutes before Fajr" } }
        // Clickable nodes after Fajr that are not toggles, in order: the minus, then the plus.
        fun fajrSteps() = nodes(activity).dropWhile { text(it) != "Fajr" }.drop(1)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ToggleableState) == null }
        fun fajrTime() = settings.value.adhanSetting.alarms[AdhanType.Fajr]?.time
        // The default reminder is 30 minutes; waiting for it makes the later changes start from
        // 30.
        waitFor { fajrTime()?.takeIf { it == 30 } }
        fajrSteps()[1].config[SemanticsActions.OnClick].action!!.invoke()
        // The wait ends on any change, and the assert then pins it to one minute later: 30 becomes
        // 31.
        assertEquals(31, waitFor { fajrTime()?.takeIf { it != 30 } })
        waitFor { nodes(activity).firstOrNull { text(it) == "Play adhan 31 minutes before Fajr" } }
        // Its minus, twice: a minute before the stored 30.
        repeat(2) { fajrSteps()[0].config[SemanticsActions.OnClick].action!!.invoke(); shadowOf(Looper.getMainLooper()).idle() }
        // 31 minus two steps is 29. The looper idles after each click, so the second click acts on
        // the stored 30.
        assertEquals(29, waitFor { fajrTime()?.takeIf { it == 29 } })
        // Every stored change reschedules the alarms, which shows up as a MIDNIGHT_TRIGGER
        // broadcast in the shadow's log; any one is enough.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == MidnightReceiver.MIDNIGHT_TRIGGER })

        // The reminders' volume.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(0.3f)
        // The first SetProgress node is the reminders' volume slider, and 0.3 is stored exactly as
        // given.
        assertEquals(0.3f, waitFor { settings.value.adhanSetting.adhanReminderVolumePercentage.takeIf { it == 0.3f } })

        click(activity) { it.children.any { c -> text(c) == "Bell" } }
        // The picker's route may carry arguments after setting/adhan-reminder, hence the prefix
        // match.
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it.startsWith("setting/adhan-reminder") } }
        // The picker's bar (the first commit's ScreenContent bar 6).
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Choose reminder" } } }
        // Closing the reader before the activity goes ends its reading of the store.
        settings.close()
        controller.destroyAndSettle()
    }

    /**
     * The adhans (their events through AdhanSettingsEventHandler; Asr's item's tap is the first commit's NavigationAction kind 2): turning Asr's adhan on asks for
     * the notification permission first; with it and exact alarms, Asr's adhan is turned on, the
     * alarms are set again and the volume is stored.
     */
    @Test
    fun anAdhanTurnedOnAndTheVolumeAreStored() {
        // Exact alarms are allowed up front, so only the notification permission is missing at
        // first.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan")
        // The Asr row is itself the toggle's click target, so clicking it flips Asr's adhan.
        fun asrSwitch() = click(activity) { it.children.any { c -> text(c) == "Asr adhan" } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Asr adhan" } } }
        asrSwitch()
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Enable permissions" } } }
        click(activity) { it.children.any { c -> text(c) == "Enable permissions" } }
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it == "setting/adhan-permissions" } }
        activity.deepLinkHandler!!.navigateUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Asr adhan" } } }
        asrSwitch()
        // enabledAdhans is a set, and the wait ends once Asr is in it.
        waitFor { settings.value.adhanSetting.enabledAdhans.takeIf { AdhanType.Asr in it } }
        waitFor { shadowOf(app).broadcastIntents.firstOrNull { it.action == MidnightReceiver.MIDNIGHT_TRIGGER } }
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(0.25f)
        // With customizing off there is one general slider, the adhans' volume, and 0.25 is stored
        // exactly.
        assertEquals(0.25f, waitFor { settings.value.adhanSetting.adhanVolumePercentage.takeIf { it == 0.25f } })
        // The help's link, its last styled part (the first commit's body: TextClickAction kind 1), opens the permissions.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10000f)
        // A large scroll brings the help text at the bottom into composition, and idling lets its
        // layout settle.
        shadowOf(Looper.getMainLooper()).idle()
        val help = nodes(activity).first { text(it)?.startsWith("If the adhan does not play") == true }
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        // GetTextLayoutResult fills the list with the text's layout, whose boxes are in the node's
        // own coordinates.
        help.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Adding the node's window position moves the centre of the link's first character into
        // window coordinates for a real touch.
        val link = help.positionInWindow + layouts[0].getBoundingBox(text(help)!!.indexOf("see the guide")).center
        val down = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap. The link reacts through its text
        // click handler, which no semantics action reaches.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, it, link.x, link.y, 0))
        }
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it == "setting/adhan-permissions" } }
        settings.close()
        controller.destroyAndSettle()
    }

    /**
     * The adhans' per-prayer settings: stored ones open the adhans customized; Asr's own volume is stored
     * (the first commit's VolumeActionFactory kind 1, AdhanScaleChanged); turned off, the prayers' own settings are
     * dropped (AdhanEvent.Reset).
     */
    @Test
    fun aPrayersOwnVolumeIsStoredAndDroppedWhenCustomizingEnds() {
        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'First', 'adhans/001.mp3', 60, 1, 'AdhanAlarm')")
        // Asr's own config (audio 1, volume 0.3) is stored before the activity exists, so the
        // first load sees it.
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Asr's own settings stored before: the adhans open customized (the first commit's loadAdhanConfigs).
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Asr),
            perAdhanConfigs = mapOf(AdhanType.Asr to ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig(1, 0.3f)))) } }
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan")
        // The first toggleable node after the Customize label is its switch; clicking it here
        // turns customizing off.
        fun customize() = nodes(activity).dropWhile { text(it) != "Customize each adhan" }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun sliders() = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "First" } } }
        // The adhans' general slider is gone; Asr's own shows.
        waitFor { sliders().takeIf { it.size == 1 && nodes(activity).none { n -> text(n) == "Adhan volume" } } }[0].config[SemanticsActions.SetProgress].action!!.invoke(0.4f)
        // The wait takes any value other than the seeded 0.3, and the assert then pins it to the
        // 0.4 that was set.
        assertEquals(0.4f, waitFor { settings.value.adhanSetting.perAdhanConfigs[AdhanType.Asr]?.volumePercentage?.takeIf { it != 0.3f } })
        customize()
        // Ending customizing empties perAdhanConfigs for every prayer, not only Asr.
        waitFor { settings.value.adhanSetting.perAdhanConfigs.takeIf { it.isEmpty() } }
        settings.close()
        controller.destroyAndSettle()
    }

    /** The permissions: a missing one shows the error, and its row opens its settings page (the battery's, its exemption request). */
    @Test
    fun aMissingPermissionShowsTheErrorAndItsRowOpensItsSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan-root")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Adhan permissions" } } }
        click(activity) { it.children.any { c -> text(c) == "Adhan permissions" } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Show over other apps" } } }
        // The error line needs at least one adhan permission to be off when the screen opens.
        assertTrue(nodes(activity).any { text(it) == "Some adhan permissions are off." })
        click(activity) { it.children.any { c -> text(c) == "Show over other apps" } }
        // nextStartedActivity takes the earliest intent not yet read, so each row's intent is
        // checked in click order.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // The battery's row asks for the exemption (the first commit's openBatterySettings).
        click(activity) { it.children.any { c -> text(c) == "Battery optimization" } }
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).nextStartedActivity.action)
        controller.destroyAndSettle()
    }

    /**
     * Clicks the first clickable node that matches which, and throws NoSuchElementException when
     * none does.
     */
    private fun click(activity: MainActivity, which: (SemanticsNode) -> Boolean) =
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        // Searches the view tree depth first for the Compose root that exposes the semantics
        // owner.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        // A pre-order walk of the unmerged nodes lists a row before its children and rows in
        // screen order, which the dropWhile searches above rely on.
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // A dialog draws in its own window.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::root)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /** Runs the main looper until [value] gives something, for up to ten seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each round idles the looper before checking, so a value posted by pending tasks is
            // seen without sleeping first.
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Thrown as an AssertionError so that JUnit reports a failed test.
        throw AssertionError("nothing came")
    }
}
