/*
 * Launches MainActivity under Robolectric and drives its nav controller and Compose semantics tree
 * to check that taps on several screens land on the expected routes with the expected arguments.
 * Each test first seeds what its screen needs, through the remote config DataStore or raw SQL in
 * the app database. It then opens a start route, waits with await for a label, invokes the
 * matching node's OnClick action and waits on the current destination. The place tests install a
 * test WorkManager before the activity starts, and every test ends with destroyAndSettle on its
 * controller.
 */
package app.actions

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adhan3.remoteConfigDataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The graph's destinations open their routes through RouteNavigator's, PairRouteNavigator's and NavigateAction's kinds, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class NavigatorJoinsTest {

    /** Clicks the innermost clickable node that shows [label]. */
    private fun click(view: View, label: String) = nodes(view).last { node: SemanticsNode ->
        node.config.contains(SemanticsActions.OnClick) &&
            generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { text(it) == label }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The message box's web page opens in the general web view (kind 9). */
    @Test
    fun theMessageBoxOpensAWebPageInTheGeneralWebView() {
        // remoteConfigDataStore is cast unchecked to the typed store, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = RuntimeEnvironment.getApplication().remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        // One message carries a web url and the action label "Read". The url argument asserted
        // after the click must equal this url.
        runBlocking { remoteConfig.updateData { it.copy(messages = listOf(DataStoreObronixMessage(null, 3_000L, "News", "", "https://sample.example/wv/news", "Read"))) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // deepLinkHandler serves as the NavController in every test, both to navigate and to read
        // the current destination and back stack.
        val navController = activity.deepLinkHandler!!
        navController.navigate("message_box")
        // The wait comes first because click uses last{}, which throws NoSuchElementException when
        // no clickable node shows the label yet.
        await { nodes(activity.window.decorView).any { text(it) == "Read" } }
        click(activity.window.decorView, "Read")
        // The check compares the route pattern, not the filled-in url. The url argument is
        // asserted on the next line.
        await { navController.currentDestination?.route == "web_view_general/{url}?from_notification={from_notification}" }
        assertEquals("https://sample.example/wv/news", navController.currentBackStackEntry!!.arguments?.getString("url"))
        controller.destroyAndSettle()
    }

    /** The settings' privacy row opens its page in the settings' web route (kind 6); its feedback and themes rows their screens. */
    @Test
    fun theSettingsPrivacyRowOpensTheWebRoute() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("settings")
        // The label is read from resources, so the lookup follows whatever text the screen shows.
        val label = activity.getString(ir.obronix.android.R.string.label_privacy_policy)
        await { nodes(activity.window.decorView).any { text(it) == label } }
        click(activity.window.decorView, label)
        await { navController.currentDestination?.route == "setting/web?url={url}" }
        // The test seeds no url here, so this value comes from the settings screen itself.
        assertEquals("https://prayer-app.example/privacy-policy.html", navController.currentBackStackEntry!!.arguments?.getString("url"))
        // The web route's page (the first commit's SingletonLambda kind 0) loads that url.
        fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // The shadow's lastLoadedUrl stays null until loadUrl has been called, so the wait ends
        // only once the page was asked to load.
        await { webView(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://prayer-app.example/privacy-policy.html", org.robolectric.Shadows.shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
        // The feedback row opens the support screen (NavigateAction kind 0), the themes' row the store (kind 1).
        for ((row, route) in listOf(ir.obronix.android.R.string.label_feedback to "setting/social/support", ir.obronix.android.R.string.label_themes to "theme-store")) {
            // inclusive is false, so settings stays on top and its rows show again before the next
            // click.
            navController.popBackStack("settings", false)
            await { nodes(activity.window.decorView).any { text(it) == activity.getString(row) } }
            click(activity.window.decorView, activity.getString(row))
            await { navController.currentDestination?.route == route }
        }
        controller.destroyAndSettle()
    }

    /**
     * The place picker's country opens its states (kind 0), a state its districts (PairRouteNavigator
     * kind 0); the place search's result name opens the picker (kind 5).
     */
    @Test
    fun thePlacePickersCountryOpensItsStatesAndASearchResultOpensThePicker() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // A test WorkManager is installed before the activity starts, so work enqueued by the
        // place screens goes to it.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(graph.appContext, config, WorkManagerTaskExecutor(config.taskExecutor)))
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            // Builds a chain: country 1 has state 5, state 5 has city 10, and city 10 has district
            // 14. Both the state and the city are named 'Yazd'.
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (5, 'Yazd', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (10, 5, 'Yazd')")
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (14, 10, 'Mehriz', 31.5, 54.4)")
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("location")
        await { nodes(activity.window.decorView).any { text(it) == "Iran" } }
        click(activity.window.decorView, "Iran")
        // Nav arguments are read as strings, so the country id is compared as "1".
        await { navController.currentBackStackEntry?.arguments?.getString("countryId") == "1" }
        await { nodes(activity.window.decorView).any { text(it) == "Yazd" } }
        // A state opens its districts (PairRouteNavigator kind 0).
        click(activity.window.decorView, "Yazd")
        // The state row adds stateId 5, and the next line checks that countryId 1 is kept.
        await { navController.currentBackStackEntry?.arguments?.getString("stateId") == "5" }
        assertEquals("1", navController.currentBackStackEntry!!.arguments?.getString("countryId"))
        await { nodes(activity.window.decorView).any { text(it) == "Mehriz" } }

        // The search route is opened directly over the picker.
        navController.navigate("location/search")
        // The picker's own search field leaves with it.
        await { nodes(activity.window.decorView).let { n -> n.any { text(it) == "Search location" } && n.none { text(it) == "Yazd" } } }
        // The first node that accepts SetText is taken to be the search field.
        val field = nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.SetText) }
        // The query is lower case and only the start of 'Mehriz', yet the result must still
        // appear.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mehr"))
        // The result's label joins the district and state names with an Arabic comma, so the exact
        // string must match.
        await { nodes(activity.window.decorView).any { text(it) == "Mehriz، Yazd" } }
        click(activity.window.decorView, "Mehriz، Yazd")
        // The picker is reached with no countryId argument, unlike the click path above, which set
        // one.
        await { navController.currentDestination?.route == "location?stateId={stateId}&countryId={countryId}" && navController.currentBackStackEntry?.arguments?.getString("countryId") == null }
        controller.destroyAndSettle()
    }

    /**
     * The location settings' state row, no country chosen, opens the place picker at its countries
     * (PairRouteNavigator kind 1); its search button the place search.
     */
    @Test
    fun theLocationSettingsStateRowOpensThePlacePicker() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(graph.appContext, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("setting/location")
        val label = activity.getString(ir.obronix.android.R.string.select_state)
        await { nodes(activity.window.decorView).any { text(it) == label } }
        // The row's box, under its title.
        val title = nodes(activity.window.decorView).first { text(it) == label }.boundsInRoot
        nodes(activity.window.decorView).filter { it.config.contains(SemanticsActions.OnClick) }
            .filter { it.boundsInRoot.top >= title.bottom && it.boundsInRoot.left <= title.left && it.boundsInRoot.right >= title.right }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route == "location?stateId={stateId}&countryId={countryId}" }
        // No country was chosen, so the picker opens with countryId null.
        assertEquals(null, navController.currentBackStackEntry!!.arguments?.getString("countryId"))
        // The manual choice's search button, on its title's row, opens the place search (NavigateAction kind 5).
        navController.popBackStack("setting/location", false)
        val manual = activity.getString(ir.obronix.android.R.string.manual_find_location)
        await { nodes(activity.window.decorView).any { text(it) == manual } }
        val row = nodes(activity.window.decorView).first { text(it) == manual }.boundsInRoot
        // Takes the first clickable node whose vertical centre falls within the manual title's top
        // and bottom, meaning a button on the same row.
        nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.center.y in row.top..row.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route == "location/search?stateId={stateId}" }
        controller.destroyAndSettle()
    }

    /** The empty message box's link and the tracker's back pop their destinations (NavigateAction kinds 7 and 12). */
    @Test
    fun theMessageBoxAndTheTrackerGoBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // The test waits for home to be the start destination, so the later back actions have it
        // to land on.
        await { navController.currentDestination?.route == "home" }
        navController.navigate("message_box")
        val goHome = activity.getString(ir.obronix.android.R.string.go_home)
        await { nodes(activity.window.decorView).any { text(it) == goHome } }
        click(activity.window.decorView, goHome)
        await { navController.currentDestination?.route == "home" }

        // The tracker route takes the argument false in the path.
        navController.navigate("telralor/false")
        val up = activity.getString(ir.obronix.android.R.string.navigate_up)
        // back is a lambda that finds the last clickable node whose own or direct child's content
        // description is the navigate_up string. ContentDescription is a list, hence listOf(up).
        val back = { nodes(activity.window.decorView).lastOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
            (listOf(n) + n.children).any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) == listOf(up) } } }
        // Both the route and the back button must be present, because the button may compose after
        // the destination changes.
        await { navController.currentDestination?.route == "telralor/{isThereAnyTelralor}" && back() != null }
        back()!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route == "home" }
        controller.destroyAndSettle()
    }

    /** The event's join button, the user registered while the event is live, opens its live page in the general web view (RouteNavigator kind 10). */
    @Test
    fun theEventsJoinButtonOpensItsLivePage() {
        @Suppress("UNCHECKED_CAST")
        val remoteConfig = RuntimeEnvironment.getApplication().remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        // The window runs from 172,800,000 ms before now to the same amount after. That is 48
        // hours each side, so the event is live.
        val now = System.currentTimeMillis()
        val live = DataStoreRamadanConfig(false, now - 172_800_000L, now + 172_800_000L)
        // The event is seeded as active and registered with a url. The test later checks that the
        // stored url has changed from it.
        runBlocking { remoteConfig.updateData { it.copy(event = DataStoreEventRemoteConfig(isActive = true, url = "https://sample.example/live", isUserRegistered = true, shouldShowHint = 0)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("event_screen")
        val join = activity.getString(ir.obronix.android.R.string.label_join_event)
        // The live window is stored again once the screen's loader has stored the served config's,
        // off the main thread: the loader's own write waits on it.
        var write: kotlinx.coroutines.Job? = null
        // On each poll, if no write is running (null or finished), a new IO coroutine puts the
        // live window back, and only rewrites it when it differs. This is done off the main
        // thread. The poll ends once the stored url differs from the seeded one and the join click
        // succeeds. runCatching absorbs click's exception while no join button shows.
        await {
            if (write?.isActive != true) write = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                remoteConfig.updateData { if (it.ramadanConfig == live) it else it.copy(ramadanConfig = live) }
            }
            runBlocking { remoteConfig.data.first().event.url } != "https://sample.example/live" &&
                runCatching { click(activity.window.decorView, join) }.isSuccess
        }
        await { navController.currentDestination?.route == "web_view_general/{url}?from_notification={from_notification}" }
        // The event's stored url: the served config's, which the loader has synced before the click.
        val url = runBlocking { remoteConfig.data.first().event.url }
        assertEquals("web_view_general/{url}?from_notification={from_notification}", navController.currentDestination?.route)
        assertEquals(url, navController.currentBackStackEntry!!.arguments?.getString("url"))
        controller.destroyAndSettle()
    }

    /** The wizard's place search and its last step's support open their screens (NavigateAction kinds 5 and 6). */
    @Test
    fun theWizardOpensThePlaceSearchAndSupport() {
        // The adhan page names the stored muezzin, one of the audios.
        ((RuntimeEnvironment.getApplication() as GraphApp).graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'First', 'adhans/001.mp3', 60, 1, 'AdhanAlarm')")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("wizard")
        val search = activity.getString(ir.obronix.android.R.string.search_location)
        await { nodes(activity.window.decorView).any { text(it) == search } }
        click(activity.window.decorView, search)
        // startsWith is used because the search route may carry query arguments after its prefix.
        await { navController.currentDestination?.route?.startsWith("location/search") == true }
        // inclusive is false, so the wizard is back on top at the step it was on.
        navController.popBackStack("wizard", false)
        val support = activity.getString(ir.obronix.android.R.string.label_contact_support)
        // Three Next clicks, each after waiting for the button, move the pager to the last step.
        repeat(3) {
            await { nodes(activity.window.decorView).any { text(it) == "Next" } }
            click(activity.window.decorView, "Next")
        }
        // The last step's button, once the pager has settled on it.
        await { runCatching { click(activity.window.decorView, support) }.isSuccess }
        // Reaching the support route shows that the last step's button opened it.
        await { navController.currentDestination?.route == "setting/social/support" }
        controller.destroyAndSettle()
    }
}
