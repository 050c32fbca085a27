/*
 * Renders one settings screen picked by an integer index and wires that screen's callbacks to
 * navigation calls on the given controller. The when expression maps indexes 0 to 18 to a screen,
 * and any other value falls back to the same content call as 18. Branches 1, 8, 18 and the
 * fallback take a ViewModel from hiltViewModel. Every other branch passes exactly one null
 * argument alongside its lambdas. Nothing is stored here, so each recomposition picks the branch
 * again from index.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.choice.ChoiceScreen
import app.settings.content.ContentViewModel
import app.settings.info.InfoScreen
import app.settings.links.LinksScreen
import app.settings.list.ListScreen
import app.settings.list.ListViewModel
import app.settings.manage.ManageScreen
import app.settings.menu.SettingsMenuScreen
import app.settings.options.OptionsScreen
import app.settings.overview.OverviewScreen
import app.settings.pages.DetailPageScreen
import app.settings.pages.PageScreen
import app.settings.picker.PickerScreen
import app.settings.preferences.PreferenceDetailScreen
import app.settings.preferences.PreferencesScreen
import app.settings.selection.SelectionScreen
import app.settings.selection.SelectionViewModel
import app.settings.toggles.TogglesScreen
import x7.i_2
import x7.y_2

/**
 * Content of the settings graph destination chosen by [index]; every callback
 * navigates through [navController].
 */
@Composable
fun SettingsGraphContent(entry: i_2, navController: y_2, index: Int) {
    // Index 18 and every unmatched index, whether negative or above 18, render the same call. An
    // out-of-range index therefore still shows that screen instead of throwing.
    when (index) {
        // The fifth callback forwards whatever destination the menu hands it to
        // navigateToDestination, the same route that branches 12 and 14 use. The sixth callback
        // pops back.
        0 -> SettingsMenuScreen(
            { navController.navigateToOptions() },
            { navController.navigateToPreferences() },
            { navController.navigateToToggles() },
            { navController.navigateToPicker() },
            { destination -> navController.navigateToDestination(destination) },
            { navController.navigateBack() },
            null,
        )

        // hiltViewModel resolves the ViewModel from the current ViewModelStoreOwner, so this
        // branch keeps the same instance across recompositions.
        1 -> SelectionScreen(
            hiltViewModel<SelectionViewModel>(),
            { navController.navigateBack() },
        )

        2 -> OptionsScreen(
            null,
            { navController.navigateBack() },
            { navController.navigateToInfo() },
        )

        // The two-argument callback passes both values unchanged to navigateToManage, which
        // branches 10 and 11 also call.
        3 -> PreferencesScreen(
            { navController.navigateBack() },
            { navController.navigateToPreferenceDetail() },
            { value -> navController.navigateToChoice(value) },
            { first, second -> navController.navigateToManage(first, second) },
            null,
        )

        4 -> TogglesScreen(
            { navController.navigateBack() },
            { navController.navigateToOverview() },
            { value -> navController.navigateToList(value) },
            null,
        )

        5 -> PickerScreen(
            { navController.navigateBack() },
            { value -> navController.navigateToSelection(value) },
            null,
        )

        6 -> ChoiceScreen(
            { navController.navigateBack() },
            { value -> navController.navigateToPage(value) },
            null,
        )

        7 -> InfoScreen(
            { navController.navigateBack() },
            null,
        )

        8 -> ListScreen(
            hiltViewModel<ListViewModel>(),
            { navController.navigateBack() },
        )

        9 -> OverviewScreen(
            { navController.navigateBack() },
            null,
        )

        // The third callback calls navigateToManage again with a new pair of values, so this
        // screen can lead to another Manage destination.
        10 -> ManageScreen(
            null,
            { navController.navigateBack() },
            { first, second -> navController.navigateToManage(first, second) },
            { value -> navController.navigateToDetailPage(value) },
            { navController.navigateToLinks() },
            { navController.navigateToContent() },
        )

        // Here the null comes first and back navigation is third, unlike most branches where back
        // is the first lambda.
        11 -> PreferenceDetailScreen(
            null,
            { first, second -> navController.navigateToManage(first, second) },
            { navController.navigateBack() },
            { navController.navigateToOptions() },
        )

        // This branch has the same first three arguments as branch 14. It differs only in the
        // fourth, which opens Info here.
        12 -> io.sentry.config.a_2.b(
            null,
            { value -> navController.navigateToDestination(value) },
            { navController.navigateBack() },
            { navController.navigateToInfo() },
        )

        13 -> {
            // Created first, handed over last
            val onBack = { navController.navigateBack() }
            LinksScreen(
                { navController.navigateToPage() },
                { navController.navigateToDetailPage() },
                { navController.navigateToOverview() },
                { navController.navigateToContent() },
                null,
                onBack,
            )
        }

        // Unlike the other branches, the last argument is a bound method reference. openLink
        // therefore receives whatever arguments the callee supplies.
        14 -> b9.a_2.b(
            null,
            { value -> navController.navigateToDestination(value) },
            { navController.navigateBack() },
            navController::openLink,
        )

        15 -> {
            // Created first, handed over last
            val onBack = { navController.navigateBack() }
            b9.a_2.c(
                null,
                { navController.navigateToLinks() },
                onBack,
            )
        }

        // PageScreen and DetailPageScreen take only a null argument and back navigation, so they
        // offer no forward routes from here.
        16 -> PageScreen(
            null,
            { navController.navigateBack() },
        )

        17 -> DetailPageScreen(
            null,
            { navController.navigateBack() },
        )

        // The arguments are identical to the else branch, and both branches request
        // ContentViewModel through hiltViewModel.
        18 -> n5.d_2.c(
            hiltViewModel<ContentViewModel>(),
            { navController.navigateBack() },
        )

        else -> n5.d_2.c(
            hiltViewModel<ContentViewModel>(),
            { navController.navigateBack() },
        )
    }
}
