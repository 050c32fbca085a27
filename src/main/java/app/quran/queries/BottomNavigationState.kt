/*
 * Holds the bottom bar tabs and the navigation controller, gives Compose the current destination,
 * and routes navigation requests. navigateTo checks whether the target's route is one of the five
 * tabs. A tab goes through top-level options. Any other destination is pushed plainly.
 */
package app.quran.queries

import app.navigation3.TopLevelDestination
import ir.obronix.android.R
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController as HostController
import androidx.navigation.Navigator as SheetNavigator
import androidx.navigation.compose.currentBackStackEntryAsState
import runtime.Tracing
import app.navigation3.TopLevelDestination as Screen

class BottomNavigationState(
    val navController: HostController,
    val bottomSheetNavigator: SheetNavigator<*>?,
    showDefaultSyncSnackbar: Boolean,
) {
    /**
     * List order is each tab's index, as routeSelector and FunctionAdapter kind 0 report it; only
     * the settings entry passes showDefaultSyncSnackbar.
     */
    val destinations: List<TopLevelDestination> = listOf(
        TopLevelDestination("home", "HOME", R.drawable.ic_home, R.drawable.ic_home_border, R.string.home),
        TopLevelDestination("book/chapters/quran/quranType", "QURAN", R.drawable.ic_book, R.drawable.ic_book_border, R.string.quran),
        TopLevelDestination("list", "LIST", R.drawable.category_2, R.drawable.category_outline_2, R.string.category),
        TopLevelDestination("library", "LIBRARY", R.drawable.ic_library, R.drawable.ic_library_border, R.string.library),
        TopLevelDestination("settings", "SETTING", R.drawable.ic_settings, R.drawable.ic_settings_border, R.string.settings, showDefaultSyncSnackbar)
    )

    init {
        listOf("update_bottom_sheet/{counter}")
    }

    /**
     * Returns -1 for a route no tab has; "library" gives 3.
     */
    val routeSelector = { route: String -> destinations.indexOfFirst { it.route == route } }

    @Composable
    fun currentDestination(): Destination? {
        if (Tracing.isActive()) {
            Tracing.begin("ir.obronix.android.ui.ObronixAppState.<get-currentDestination> (ObronixAppState.kt:71)")
        }
        // Reading through currentBackStackEntryAsState makes the calling composable recompose when
        // the current entry changes; with no entry the result is null.
        val currentEntry = navController.currentBackStackEntryAsState().value as BackStackEntry?
        val destination = currentEntry?.destination
        if (Tracing.isActive()) {
            Tracing.end()
        }
        return destination
    }

    /**
     * Navigates to [destination], or to [route] when given; bottom bar routes use top-level options.
     */
    fun navigateTo(destination: Screen, route: String?) {
        // Tab membership is tested on destination.route, while the route argument, when given, is
        // what actually gets opened.
        if (destinations.any { it.route == destination.route }) {
            // A tab keeps one entry of its own: the stack goes back to the start, keeping the
            // left tab's state, and the tab's state comes back when it is opened again.
            navController.navigate(route ?: destination.route) {
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
            return
        }
        // Destinations outside the tab list are pushed with default options.
        navController.navigate(route ?: destination.route)
    }
}
