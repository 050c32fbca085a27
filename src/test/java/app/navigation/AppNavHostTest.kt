/*
 * Each test starts MainActivity under Robolectric and either drives its navigation controller,
 * exposed as deepLinkHandler, or clicks semantics nodes found in the activity's composition. It
 * then pumps the main looper until the expected route or text appears. Nodes are found by walking
 * the unmerged semantics tree with nodes and matching on texts, test tags, roles or click actions,
 * and a click invokes the node's OnClick action directly. Every test ends with destroyAndSettle,
 * so the activity is torn down before the next test.
 */
package app.navigation

import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import android.view.View
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import app.actions.NavRoute
import app.content.CalculationMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.R
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.nodes

/** The program's NavHost (AppNavHost on NavHostContent's graph kind, in MainActivity) opens the screen that a route names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AppNavHostTest {

    @Test
    fun adhanRootRouteShowsTheAdhanSettingsScreen() {
        // The screen's view model reads the program's settings store, through the graph's factory.
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // The calculation method is written before the activity starts, so the adhan settings
        // screen's first read of the store already holds Jafari, the name the loop below waits
        // for.
        runBlocking { graph.provideRequestFactory().setCalcMethod(CalculationMethod.Jafari.ordinal) }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs the work that setup posted before the controller is used.
        ShadowLooper.idleMainLooper()
        val navController = activity.deepLinkHandler!!
        navController.navigate(NavRoute.ADHAN_ROOT.subtitle)
        // Polls for up to 20 seconds, ending either when the text appears or at the deadline; it
        // does not fail by itself, so a timeout surfaces in the assertions below.
        val end = System.currentTimeMillis() + 20_000
        while ("Jafari" !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            // The test writes the navigation state outside a composition: send its apply notice, as Compose's global snapshot manager does.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // The route is checked after the loop, so a timeout shows as a mismatch here rather than a
        // hang.
        assertEquals("setting/adhan-root", navController.currentDestination?.route)
        // The start destination is in the graph, and the bare app link opens it.
        assertEquals("home", navController.graph.findNode("home")?.route)
        // hasDeepLink matches the bare app URI against the deep links declared in the graph.
        assertTrue(navController.graph.hasDeepLink(android.net.Uri.parse("app://sample.example/")))
        // The message is the whole list of shown texts, so a failure prints what the screen did
        // show.
        assertTrue(texts(activity.window.decorView).toString(), "Jafari" in texts(activity.window.decorView))
        controller.destroyAndSettle()
    }

    @Test
    fun socialRoutesShowTheirLinks() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        // The channels list the Instagram and Eitaa links; the support screen the Eitaa link.
        for ((route, label) in listOf(NavRoute.SOCIAL_CHANNEL to R.string.label_instagram, NavRoute.SOCIAL_SUPPORT to R.string.label_itha)) {
            // The same activity and controller serve both routes, so the second destination is
            // pushed on top of the first.
            activity.deepLinkHandler!!.navigate(route.subtitle)
            val end = System.currentTimeMillis() + 20_000
            while (activity.getString(label) !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertEquals(route.subtitle, activity.deepLinkHandler!!.currentDestination?.route)
            assertTrue(texts(activity.window.decorView).toString(), activity.getString(label) in texts(activity.window.decorView))
            // Tapping the link opens it in the app that views it.
            val link = nodes(activity.window.decorView).first { node ->
                node.config.contains(SemanticsActions.OnClick) && activity.getString(label) in generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                    .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
            }
            link.config[SemanticsActions.OnClick].action!!.invoke()
            // nextStartedActivity takes the intent that the click recorded on the shadow activity.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Only the scheme is checked, not the exact address.
            assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://"))
        }
        controller.destroyAndSettle()
    }

    @Test
    fun homeDateOpensTheCalendar() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the NavHost has a back stack entry, because the home view model is scoped to
        // that entry.
        await { activity.deepLinkHandler!!.currentBackStackEntry != null }
        // The top bar's date opens the calendar through its app link (app://<host>/calendar).
        val home = androidx.lifecycle.ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[app.adhan2.HomeViewModel::class.java]
        // date() stays null until todayDate is a Success holding a CalendarDate. It then returns
        // the first clickable node whose subtree shows text containing that date's year, and await
        // keeps calling it until it is non-null.
        fun date() = ((home.uiState.value.todayDate as? app.result.Success)?.value as? app.content.CalendarDate)?.let { today ->
            nodes(activity.window.decorView).firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                    .flatten().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.contains("${today.year}") == true }
            }
        }
        await { date() != null }
        date()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Five 50 ms idles let the navigation started by the click settle before the route is
        // read; there is no polling loop here.
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertEquals(app.route.CalendarRoute.INSTANCE.subtitle, activity.deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun homeMessageButtonOpensTheMessageBox() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The top bar's message button (the mail icon, a button with neither text nor description) opens the message box.
        fun button() = nodes(activity.window.decorView).singleOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button &&
                generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .none { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) }
        }
        await { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertEquals("message_box", activity.deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun bottomBarOpensTheTabs() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits for the bottom bar's first item, by its test tag, before clicking any of them.
        await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        // The shell's bottom bar shows on the start; each item opens its tab.
        for ((tag, route) in listOf("nav:QURAN" to "book/chapters/quran/quranType", "nav:LIST" to "list", "nav:LIBRARY" to "library", "nav:SETTING" to "settings")) {
            val item = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            item.config[SemanticsActions.OnClick].action!!.invoke()
            repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
            assertEquals(route, activity.deepLinkHandler!!.currentDestination?.route)
        }
        // A tab keeps the start under it: back goes home.
        activity.deepLinkHandler!!.navigateUp()
        assertEquals("home", activity.deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    /** The texts that the composition under [view] shows. */
    private fun texts(view: View): List<String> =
        nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
}
