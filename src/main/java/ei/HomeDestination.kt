/*
 * Connects the home screen's callbacks to navigation. A link is first offered to the activity's
 * deep-link handler as a view intent. Only when that handler does not answer true is the link
 * tried as an in-app route by openAppRoute, which maps the path after "v" onto a destination of
 * the graph. While the entry stays composed, the counter value in its saved state is streamed into
 * the view model, so a count set by the sheet reaches the home screen on return.
 */
package ei

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.adhan2.HomeScreen
import app.adhan2.HomeViewModel

/**
 * The home destination's screen: a tile's or chapter's link opens as a deep link through
 * [navigateToDeepLink] (the activity's handler, which the host hands on), a quick-access chapter
 * through [openChapter], the calendar, adhan
 * permissions and message box through the graph's NavigateActions, today's mention counter through
 * PairRouteNavigator's kind 4 (its count comes back through [entry]'s saved state); the view model comes
 * from the program's view-model factory. A link to the app's own pages ("https://<host>/v/<route>")
 * that no deep link of the graph matches opens the graph's destination of that route.
 */
@Composable
fun HomeDestination(navigateToDeepLink: (Any?) -> Any?, openChapter: (Any?) -> Any?, navController: NavController, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<HomeViewModel>()
    // The counter sheet leaves its count in the home entry's saved state as it closes (RouteNavigator's
    // kind 11); it is stored as today's count (-1: none yet).
    LaunchedEffect(entry) { entry.savedStateHandle.getStateFlow("counter", -1).collect { viewModel.updateMentionCounter(it) } }
    // Only a result of exactly true counts as handled; false, null or any other value falls
    // through. openAppRoute's own result is dropped, so a link that nothing matches does nothing.
    HomeScreen(
        onNavigate = { link ->
            if (navigateToDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))) != true) openAppRoute(navController, link)
        },
        viewModel = viewModel,
        // A quick-access item's chapter opens through the graph's chapter opener (Navigator kind 2).
        onNavigateToChapter = { openChapter(it) },
        // The first commit's home destination (NavHostContent.kt, ei.d_2) captures these NavigateActions.
        onNavigateToCalendar = app.actions.NavigateAction(navController, 20),
        onNavigateToAdhanPermissions = app.actions.NavigateAction(navController, 18),
        onNavigateToMessageBox = app.actions.NavigateAction(navController, 23),
        onNavigateToMention = app.actions.PairRouteNavigator(navController, 4),
    )
}

/**
 * Opens the route that an app link names after its "v" segment ("https://host/v/telralor/false" opens
 * "telralor/false"), when a destination of the graph matches it; returns whether one did.
 */
fun openAppRoute(navController: NavController, link: String): Boolean {
    val uri = Uri.parse(link)
    if (uri.pathSegments.firstOrNull() != "v") return false
    val route = uri.pathSegments.drop(1).joinToString("/") + (uri.encodedQuery?.let { "?$it" } ?: "")
    // navigate throws for a route that no destination matches, so the lookup has to come first.
    if (navController.graph.findNode(route) == null) return false
    navController.navigate(route)
    return true
}
