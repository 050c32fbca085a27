/*
 * Picks, by a kind fixed at construction, which sheet composes for a back stack entry. Each sheet
 * reads its inputs from the entry's arguments and leaves through the nav controller: by popping,
 * by a navigate action, or by a route navigator that also reports a value back to the screen
 * below.
 */
package ei

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.actions.RouteNavigator
import app.designsystem.component.composeIn
import f1.z_2
import feature.mention.MentionBottomSheets

/**
 * The content of the graph's sheet destinations (the arguments: the sheet's column scope, the back
 * stack entry, composer, changed flags); [kind] 2 is the mention counter
 * ("mention_counter/{counter}/{mentionImage}", AppRoute.MENTION_COUNTER): the sheet counts from the
 * day's stored count on the day's picture, and when it closes it hands the count to the screen
 * below it (RouteNavigator kind 11: the "counter" of that entry's saved state); 0 the update sheet,
 * 1 the changelog sheet.
 */
class c_2(val navController: NavController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> {
                // The same argument bundle feeds both the count and the picture; absent arguments
                // make both 0.
                val arguments = (entry as NavBackStackEntry).arguments
                // Called with the composer itself rather than through composeIn.
                MentionBottomSheets.MentionBottomSheet(
                    arguments?.getInt("counter") ?: 0, arguments?.getInt("mentionImage") ?: 0,
                    RouteNavigator(navController, 11), composer as Composer, z_2.G(0),
                )
            }
            // The update sheet (AppRoute.UPDATE, whether the update is forced), which MainContent
            // opens for AppViewModel's dialog event: its later button marks the entry below the
            // sheet (ignore_update) and goes back to it (NavigateAction kind 8); MainContent hands
            // that mark to AppViewModel, which stores the prompt's time. The sheet finishes the activity (a forced update's exit and back): a
            // dialog's own context is not the activity, so the sheet is handed the activity's.
            0 -> composeIn(composer as Composer) {
                val backStackEntry = entry as NavBackStackEntry
                CompositionLocalProvider(LocalContext provides navController.context) {
                    // A missing flag reads as false, so the update is treated as not forced. The
                    // cast lets the navigate action serve as the sheet's plain back callback.
                    @Suppress("UNCHECKED_CAST")
                    feature.update.UpdateBottomSheet(backStackEntry.arguments?.getBoolean("counter") ?: false,
                        app.actions.NavigateAction(navController, 8) as () -> Unit)
                }
            }
            // The changelog sheet (AppRoute.CHANGELOG): the changes of the version just installed; OK goes back.
            1 -> composeIn(composer as Composer) {
                // popBackStack removes only this sheet's entry, and its Boolean result is ignored.
                feature.update.ChangelogBottomSheet(onDismiss = { navController.popBackStack() })
            }
            else -> error("ei.c_2 kind $kind")
        }
        return Unit
    }
}
