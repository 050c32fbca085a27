/*
 * Wraps the routes and callbacks in a NavHostContent and passes it to Compose's NavHost, which
 * runs it on the graph builder so the destinations get registered.
 */
package app.navigation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's navigation host: "home" (or [startDestination]) first, and every destination that
 * [NavHostContent]'s graph kind registers on the builder, with the callbacks it hands on to them.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    topLevelRoutes: ArrayList<Any?>,
    onNavigate: (Any?, Any?) -> Unit,
    navigateToDeepLink: (Any?) -> Unit,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    startDestination: String?,
) {
    val graph = NavHostContent(navController, onBackClick, navigateToDeepLink, topLevelRoutes, onNavigate)
    // The start route must be one that the graph registers, or NavHost cannot build the graph.
    NavHost(navController, startDestination ?: "home", modifier) { graph.invoke(this) }
}
