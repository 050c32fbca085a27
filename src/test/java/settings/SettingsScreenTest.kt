/*
 * Three tests open the settings route in the main activity and read its effects from three places.
 * The compose semantics tree gives what is shown and the click actions. The settings flow, through
 * a Reader or a single first(), gives what is stored. Robolectric's shadows give the intents
 * started. The first test grants the notification permission and writes the invitation link before
 * building the activity; the second grants nothing.
 */
package settings

import ir.obronix.android.Reader
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.actions.NavRoute
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.obronix.android.await
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.nodes

/** The settings tab shows its banners and rows (SettingsScreenContent); the display type chosen in its sheet is stored and applied, the date notification switch stores its state, and the location row opens the location settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class SettingsScreenTest {
    @Test
    fun settingsRouteStoresTheChosenDisplayTypeAndDateNotification() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // Granted before the activity starts, so the date switch stores its state at once. The
        // second test leaves this out.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = app.remoteConfigDataStore as androidx.datastore.core.DataStore<DataStoreRemoteConfig>
        // The store write finishes before the activity is built, so the screen's first load shows
        // the invitation banner.
        runBlocking { remoteConfig.updateData { it.copy(invitationUrl = "https://invite.example/abc") } }
        // Reader keeps the settings flow's latest value. It is closed once the stored checks are
        // done.
        val settings = Reader(app.graph.provideDataStoreRepository().settings)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(NavRoute.SETTINGS.subtitle)
        await { "Display type" in texts(activity.window.decorView) }
        // An invitation link is stored: its banner comes first and shares the link; the app's share banner follows.
        await { "Invite a friend" in texts(activity.window.decorView) }
        // Only the two banner titles are kept, so their order is checked apart from the rest of
        // the screen.
        assertEquals(listOf("Invite a friend", "Share Obronix"), texts(activity.window.decorView).filter { it == "Share Obronix" || it == "Invite a friend" })
        click(activity.window.decorView, "Invite a friend")
        // The started intent carries the share intent in its EXTRA_INTENT extra. Its EXTRA_TEXT is
        // a fixed sentence followed by the stored link.
        val shared = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("Join me on Obronix: https://invite.example/abc", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
        // The stored mode is "sys_def" at first: the row reads the system's label.
        await { "System" in texts(activity.window.decorView) }

        // The app's bars follow the display type: light as the system's at first, dark once Dark is chosen.
        val bars = androidx.core.view.WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        assertEquals(true, bars.isAppearanceLightStatusBars)
        click(activity.window.decorView, "Display type")
        await { "Dark" in texts(activity.window.decorView) }
        click(activity.window.decorView, "Dark")
        // The stored value and the bars are awaited separately, because the theme is applied only
        // after the store has changed.
        await { settings.value.themeMode == "Dark" }
        assertEquals("Dark", settings.value.themeMode)
        await { !bars.isAppearanceLightStatusBars }
        assertEquals(false, bars.isAppearanceLightStatusBars)

        // Notifications are allowed (granted before the screen opens), so the switch turns the date notification on at once.
        click(activity.window.decorView, "Show date notification")
        await { settings.value.showNotificationDate }
        assertEquals(true, settings.value.showNotificationDate)
        // The Reader is no longer needed, because the later steps check navigation only.
        settings.close()

        // This row moves within the app's navigation to "setting/location" and starts no system
        // activity.
        click(activity.window.decorView, "Find location")
        await { activity.deepLinkHandler!!.currentDestination?.route == "setting/location" }
        assertEquals("setting/location", activity.deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun withoutTheNotificationPermissionTheSwitchOpensTheSystemSettings() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // No permission is granted here, unlike the first test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(NavRoute.SETTINGS.subtitle)
        await { "Show date notification" in texts(activity.window.decorView) }

        // The permission is asked for and not granted, and no rationale is due: the switch stores
        // nothing and opens the app's notification settings.
        click(activity.window.decorView, "Show date notification")
        // nextStartedActivity takes the first intent the activity started, here the app's
        // notification settings.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        // The settings flow's first value is read directly. False means the click stored nothing.
        assertEquals(false, runBlocking { app.graph.provideDataStoreRepository().settings.first().showNotificationDate })
        controller.destroyAndSettle()
    }

    /** With no new-theme badge the themes row stays enabled, so a tap opens the theme store. */
    @Test
    fun theThemesRowIsEnabledWithoutItsBadge() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(NavRoute.SETTINGS.subtitle)
        await { "Themes" in texts(activity.window.decorView) }
        // The row is the clickable node with a direct child labelled "Themes".
        val row = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Themes" }
        }
        // SemanticsProperties.Disabled is set only on a node that is not enabled, so its absence
        // means the row takes taps.
        assertEquals(false, row.config.contains(SemanticsProperties.Disabled))
        controller.destroyAndSettle()
    }

    /**
     * Takes the first clickable node, in tree order, whose own text or a direct child's text
     * equals the label, and invokes its click. It throws NoSuchElementException if no node
     * matches.
     */
    private fun click(view: View, label: String) = nodes(view).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == label || node.children.any { text(it) == label })
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
