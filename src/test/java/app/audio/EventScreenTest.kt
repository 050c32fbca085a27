/*
 * Runs the event screens of MainActivity under Robolectric against the remote config DataStore.
 * Each test seeds the event into that store, opens a route, and acts on Compose semantics nodes or
 * the WebView's shadow. One lazy Reader on the store's data lets event() check what the screen
 * wrote. await polls until both the store and the visible texts reach the expected state. The
 * alarm manager's shadow then shows which reminder was scheduled.
 */
package app.audio

import ir.obronix.android.Reader
import android.Manifest
import android.app.AlarmManager
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.adhan3.remoteConfigDataStore
import app.home.navigation.AppRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.text
import ir.obronix.android.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The event pages of the remote config, through the program's graph in MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class EventScreenTest {
    private val app = RuntimeEnvironment.getApplication() as GraphApp

    /** The remote config, read by one reader from before the screen opens. */
    @Suppress("UNCHECKED_CAST")
    private val config by lazy { Reader((app.remoteConfigDataStore as androidx.datastore.core.DataStore<DataStoreRemoteConfig>).data) }
    /**
     * Reads the reader's current value each call, so assertions see the latest stored event.
     */
    private fun event() = config.value.event

    /**
     * A link to the event's page opens the remote config's active event with its subscribers; the
     * invitation hint, once tapped, goes and is counted (shown one time fewer); registering stores
     * the registration, and the reminder sheet that follows turns the event's
     * 8 o'clock reminder on.
     */
    @Test
    fun theEventShowsAndItsRegistrationAndReminderAreStored() {
        // The reminder's alarm is checked below, so notifications and exact alarms are allowed
        // before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Seeds an active event with 120 participants; copy keeps the rest of the remote config as
        // it was.
        runBlocking {
            @Suppress("UNCHECKED_CAST")
            (app.remoteConfigDataStore as androidx.datastore.core.DataStore<DataStoreRemoteConfig>)
                .updateData { it.copy(event = DataStoreEventRemoteConfig(isActive = true, participantUserCount = 120)) }
        }
        assertTrue(event().isActive)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        assertTrue(ei.openAppRoute(activity.deepLinkHandler!!, "https://app.example/v/event_screen"))
        await { "Register" in texts(view) }
        // The seeded 120 appears as "120+" followed by a label. The message prints all screen
        // texts if it is missing.
        assertTrue(texts(view).toString(), "120+ \u0647\u0645\u0631\u0627\u0647" in texts(view))
        // Finds the first clickable node with the label anywhere in its subtree, the node itself
        // included. generateSequence walks one level of children at a time and stops when a level
        // is empty, because ifEmpty turns an empty level into null.
        fun click(label: String) = nodes(view).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                generateSequence(listOf(n)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { text(it) == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        click("Invite a friend")
        // Waits until both the stored hint count is 2 and the hint has left the screen, so store
        // and view agree before the assertion.
        await { event().shouldShowHint == 2 && "Invite a friend" !in texts(view) }
        assertEquals(2, event().shouldShowHint)
        click("Register")
        await { event().isUserRegistered && "Confirm" in texts(view) }
        assertTrue(event().isUserRegistered)
        assertTrue(texts(view).toString(), "Confirm" in texts(view))
        click("Confirm")
        await { event().isReminderEnabled }
        assertTrue(event().isReminderEnabled)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        await { alarms.scheduledAlarms.isNotEmpty() && "Remind me" in texts(view) }
        // single() also fails if more than one alarm was set. The saved intent of its
        // PendingIntent names the receiver class.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(EventReminderBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        config.close()
        controller.destroyAndSettle()
    }

    /** An event that the remote config no longer has active sends its page back. */
    @Test
    fun anEventNoLongerActiveGoesBack() {
        @Suppress("UNCHECKED_CAST")
        val store = app.remoteConfigDataStore as androidx.datastore.core.DataStore<DataStoreRemoteConfig>
        // Only isActive is seeded. This test never calls event(), so the lazy reader stays
        // unopened.
        runBlocking { store.updateData { it.copy(event = DataStoreEventRemoteConfig(isActive = true)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = controller.get().deepLinkHandler!!
        assertTrue(ei.openAppRoute(nav, "https://app.example/v/event_screen"))
        // Asserted right after the call, before any looper run, so the route is current at once.
        assertEquals(AppRoute.EVENT.subtitle, nav.currentDestination?.route)
        // The way back is sent with no replay: the event ends once the screen listens for it.
        await { "Register" in texts(controller.get().window.decorView) }
        val entry = nav.currentBackStackEntry!!
        // ViewModelProvider on the back stack entry's store returns the instance already created
        // for this class, so configFlow is the one the screen collects.
        val viewModel = androidx.lifecycle.ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[RemoteConfigViewModel::class.java]
        // subscriptionCount counts current collectors. The store change below is made only after
        // the screen has started collecting.
        await { viewModel.configFlow.subscriptionCount.value > 0 }
        runBlocking { store.updateData { it.copy(event = it.event.copy(isActive = false)) } }
        await { nav.currentDestination?.route == AppRoute.HOME.subtitle }
        assertEquals(AppRoute.HOME.subtitle, nav.currentDestination?.route)
        controller.destroyAndSettle()
    }

    /**
     * The general web view's route loads its page, with the device's id in the page's headers; the
     * page's event link opens the event's sheet, whose switch turns the Imam Reza event's reminder on and sets its alarm.
     */
    @Test
    fun theWebViewRouteLoadsItsUrl() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Fetched, and created if absent, before the activity starts, so the page's header must
        // carry this same value.
        val uuid = runBlocking { app.graph.provideRequestFactory().getOrCreateUuid() }
        assertFalse(event().isReminderEnabled)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val url = "https://sample.example/wv/event?id=1"
        // Uri.encode makes the whole url one route argument, escaping its slashes, question mark
        // and equals sign.
        activity.deepLinkHandler!!.navigate(AppRoute.webViewGeneralRoute(android.net.Uri.encode(url)))
        // Depth-first search of the view tree for the first WebView. It returns null while none
        // has been added yet.
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        await { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(webView(activity.window.decorView)!!)
        assertEquals(url, web.lastLoadedUrl)
        // lastAdditionalHttpHeaders holds the header map passed with the last loadUrl call.
        assertEquals(uuid, web.lastAdditionalHttpHeaders["X-USER-ID"])

        // An app-scheme event link titled Night, with a percent-encoded registration url. It
        // reaches the client as a main-frame GET with a user gesture.
        val link = android.net.Uri.parse("app://app.example/event?title=Night&campaign_id=1&campaign_url=https%3A%2F%2Fsample.example%2Freg")
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the link itself and the WebView does not load it.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView(activity.window.decorView)!!, request))
        val view = activity.window.decorView
        await { "Night" in texts(view) }
        // The first node with a toggleable state is taken as the sheet's switch, and its click
        // action is invoked directly.
        nodes(view).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The Imam Reza event's reminder is stored and rings at 8 through its receiver (ActionSuspendLambda kind 0).
        fun reminder() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .singleOrNull { shadowOf(it.operation).savedIntent.component?.className == EventReminderBroadcastReceiver::class.java.name }
        // reminder() stays null until exactly one alarm targets the receiver, so duplicates also
        // keep the wait going.
        await { event().isReminderEnabled && reminder() != null }
        assertTrue(event().isReminderEnabled)
        // triggerAtTime is read through a Calendar in the default time zone, whose hour of day
        // must be 8.
        assertEquals(8, java.util.Calendar.getInstance().apply { timeInMillis = reminder()!!.triggerAtTime }.get(java.util.Calendar.HOUR_OF_DAY))
        config.close()
        controller.destroyAndSettle()
    }
}
