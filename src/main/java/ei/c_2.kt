package ei

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.RouteNavigator
import f1.z_2
import feature.mention.MentionBottomSheets

/**
 * The content of the graph's sheet destinations (the arguments: the sheet's column scope, the back
 * stack entry, composer, changed flags); [kind] 2 is the mention counter
 * ("mention_counter/{counter}/{mentionImage}", AppRoute.MENTION_COUNTER): the sheet counts from the
 * day's stored count on the day's picture, and when it closes it hands the count to the screen
 * below it (RouteNavigator kind 11: the "counter" of that entry's saved state). The update and
 * changelog sheets (kinds 0 and 1) are registered in NavHostGraph.kt as dialogs of their own.
 */
class c_2(val navController: NavController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> {
                val arguments = (entry as NavBackStackEntry).arguments
                MentionBottomSheets.MentionBottomSheet(
                    arguments?.getInt("counter") ?: 0, arguments?.getInt("mentionImage") ?: 0,
                    RouteNavigator(navController, 11), composer as Composer, z_2.G(0),
                )
            }
            else -> error("ei.c_2 kind $kind")
        }
        return Unit
    }
}
