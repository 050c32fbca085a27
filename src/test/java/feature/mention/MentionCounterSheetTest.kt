/*
 * Drives the mention counter sheet and the web route through a real MainActivity under
 * Robolectric, reading the composed screens through their semantics nodes rather than through a
 * Compose test rule. Each test builds the activity and waits with await until the navigation
 * controller (deepLinkHandler) reaches a route. It then acts by invoking a node's OnClick action
 * directly and checks the route, the shown texts or the saved state. The sheet draws in a dialog
 * window, so nodes() reads only showing dialogs. Every test ends with destroyAndSettle so no
 * pending frame reaches the next test.
 */
package feature.mention

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.actions.PairRouteNavigator
import app.home.navigation.AppRoute
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The graph's mention counter sheet and plain web page, as their navigator and the home's links open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class MentionCounterSheetTest {
    @Test
    fun theSheetCountsTapsFromTheDaysCountAndTheHomeStoresTheCountWhenItCloses() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        await { navController.currentDestination?.route == "home" }
        // The home entry is taken once home is current, because its savedStateHandle is where the
        // sheet's count lands after the sheet is popped.
        val home = navController.currentBackStackEntry!!
        PairRouteNavigator(navController, 4).invoke(5, 2)
        await { "Daily zekr" in texts() && "5" in texts() }
        assertEquals(AppRoute.MENTION_COUNTER.subtitle, navController.currentDestination?.route)

        // The clickable node whose child shows 5 is the counter itself, not a label; its OnClick
        // is called directly since no touch events are dispatched, and one call moves 5 to 6.
        nodes().first { node -> node.config.contains(SemanticsActions.OnClick) && node.children.any { text(it) == "5" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { "6" in texts() }
        // Popping the sheet hands the count back. The wait reads -1 while the home's
        // savedStateHandle has no counter key, so it ends only once a value of zero or more
        // arrives.
        navController.popBackStack()
        await { (home.savedStateHandle.get<Int>("counter") ?: -1) >= 0 }
        assertEquals(6, home.savedStateHandle.get<Int>("counter"))
        // The home stores it as today's count and reads it back.
        val homeViewModel = androidx.lifecycle.ViewModelProvider(home.viewModelStore, home.defaultViewModelProviderFactory, home.defaultViewModelCreationExtras)[app.adhan2.HomeViewModel::class.java]
        // The view model comes from the home entry's own store and default factory, so it is the
        // instance the home screen already holds, and its uiState shows what the home read back.
        await { homeViewModel.uiState.value.dailyMentionCounter == 6 }
        controller.destroyAndSettle()
    }

    @Test
    fun theCounterStopsAtAHundred() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().deepLinkHandler!!
        // Starting at 99 leaves a single tap before the cap: 99 becomes 100, and the counter node
        // then carries Disabled.
        PairRouteNavigator(navController, 4).invoke(99, 0)
        await { "99" in texts() }
        assertEquals(false, counter("99").config.contains(SemanticsProperties.Disabled))
        counter("99").config[SemanticsActions.OnClick].action!!.invoke()
        await { "100" in texts() }
        // At a hundred the counter takes no more taps.
        assertEquals(true, counter("100").config.contains(SemanticsProperties.Disabled))
        controller.destroyAndSettle()
    }

    /**
     * The counter is looked up again by its shown count rather than held, since a recomposition
     * replaces node objects; first throws NoSuchElementException when no clickable node has a
     * child with that text.
     */
    private fun counter(count: String) = nodes().first { node -> node.config.contains(SemanticsActions.OnClick) && node.children.any { text(it) == count } }

    @Test
    fun theWebRouteShowsItsPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // The home's links open it as an app link (ei.openAppRoute).
        org.junit.Assert.assertTrue(ei.openAppRoute(navController, "https://app.example/v/web?url=" + android.net.Uri.encode("https://sample.example/page")))
        await { webView(activity.window.decorView) != null }
        assertEquals(AppRoute.WEB.subtitle, navController.currentDestination?.route)
        assertEquals("https://sample.example/page", navController.currentBackStackEntry!!.arguments!!.getString("url"))
        controller.destroyAndSettle()
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun texts(): List<String> = nodes().mapNotNull { text(it) }

    /** The nodes of the sheet's dialog windows. */
    private fun nodes(): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // The activity's own content is left out, so texts() sees only the sheet. Dismissed
        // dialogs are filtered out, so a closed sheet adds nothing. Each step of the sequence
        // takes every child of the previous level, and ifEmpty(null) ends it after the deepest
        // level.
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.mapNotNull { root(it) }.flatMap { r ->
            generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        }
    }
}
