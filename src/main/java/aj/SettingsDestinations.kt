/*
 * Draws the settings destinations whose screens take Kotlin lambdas and view models; these are the
 * kinds that d_2 passes on from its default branch. Each call runs inside composeIn with the given
 * composer, reads the program's graph from the current context and picks the screen by kind. Back
 * actions call navigateUp. The place picker and the place search return to the location settings
 * by popping the back stack down to that route. A kind not listed throws IllegalArgumentException.
 */
package aj

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.actions.NavRoute
import app.actions.NavigateAction
import app.designsystem.component.composeIn
import wj.appGraph

/**
 * The settings destinations' screens of [d_2] written in Kotlin (their screens take Kotlin
 * callbacks and view models built by the program's graph), by kind: 1 the muezzin picker (for one
 * prayer, adhanType, or the general adhan), 2 the Quran download manager (its reciter row opens the
 * reciter picker), 3 the place picker (a country, then its states, then a state's districts; back
 * to the location settings once a district is stored; a country opens its states, RouteNavigator
 * kind 0, a state its districts, PairRouteNavigator kind 0), 4 the place search (a district found by name is stored, then back to the location
 * settings; a result's name opens the place picker, RouteNavigator kind 5), 6 the theme store (a theme's row opens its
 * detail, RouteNavigator kind 1), 8 the reminder picker (one prayer's alarm, adhanType, or all), 9
 * a book's translators (a click chooses one), 11 the location settings (the manual choice opens the
 * place picker at the chosen country and state, PairRouteNavigator kind 1; the search the place search, NavigateAction kind 5), 12 the adhans' settings (each row opens the muezzin
 * picker, RouteNavigator kind 2; a prayer's adhan turned on without the notification permission opens the permissions, NavigateAction kind 2),
 * 18 and 19 the reciter picker (the sound settings sheet opens it on its own route with its chapter).
 */
@Suppress("UNCHECKED_CAST")
internal fun settingsDestination(kind: Int, navController: NavHostController, composer: Composer) = composeIn(composer) {
    // The view models below are built from this graph for the kinds that need one.
    val graph = appGraph(LocalContext.current)
    when (kind) {
        // viewModel runs its factory only when the entry's store holds no view model of that type
        // yet. The saved state handle, which carries the route's arguments, is therefore read
        // once, and later recompositions reuse the same instance.
        1 -> ui.adhan.ChooseMuezzinScreen(viewModel { graph.adhanAlarmViewModel(createSavedStateHandle()) }, { navController.navigateUp() })
        // The reciter route is written as a literal string. navigate throws
        // IllegalArgumentException when no destination in the graph matches the route it is given.
        2 -> downloadmanager.DownloadManagerScreen(onNavigateToChooseReciter = { navController.navigate("setting/qiraat/reciters") },
            onBackClick = { navController.navigateUp() })
        3 -> app.location.SelectLocationRoute(
            onBackClick = { navController.navigateUp() },
            onSelectLocation = { navController.popBackStack(NavRoute.LOCATION.subtitle, false) },
            navigateToState = app.actions.RouteNavigator(navController, 0),
            navigateToCity = app.actions.PairRouteNavigator(navController, 0),
        )
        // Back comes first, then the same return to the location settings that the place picker
        // uses once a district is stored.
        4 -> locationsearch.LocationSearchScreen({ navController.navigateUp() }, { navController.popBackStack(NavRoute.LOCATION.subtitle, false) },
            app.actions.RouteNavigator(navController, 5))
        6 -> app.ui.theme.ThemeStoreScreen({ navController.navigateUp() }, app.actions.RouteNavigator(navController, 1))
        // As with the muezzin picker, the view model gets the entry's saved state handle, so it
        // can read the route's arguments.
        8 -> adhan.ui.ChooseAdhanReminderScreen(viewModel { graph.adhanReminderViewModel(createSavedStateHandle()) }, { navController.navigateUp() })
        // This screen takes back first and the view model second, which is the reverse of the two
        // pickers above.
        9 -> app.settings.translators.ChooseTranslatorScreen({ navController.navigateUp() }, viewModel { graph.translatorsViewModel(createSavedStateHandle()) })
        11 -> app.location.LocationSettingRoute(
            navigateToChooseLocation = app.actions.PairRouteNavigator(navController, 1),
            navigateToSearch = app.actions.NavigateAction(navController, 5) as () -> Unit,
            onBackClick = { navController.navigateUp() },
        )
        // This view model is built without a saved state handle, unlike the pickers above.
        12 -> presentation.AdhansScreen(viewModel { graph.adhanSettingsViewModel() }, { navController.navigateUp() },
            app.actions.RouteNavigator(navController, 2),
            NavigateAction(navController, 2) as () -> Unit)
        // Both kinds share one screen. Its view model comes from Hilt rather than the program's
        // graph and is scoped to the current view model store owner, which is the back stack entry
        // here.
        18, 19 -> app.reciters.ChooseReciterScreen(androidx.hilt.navigation.compose.hiltViewModel(), { navController.navigateUp() })
        else -> throw IllegalArgumentException("settings destination $kind")
    }
}
