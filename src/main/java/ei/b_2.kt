package ei

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.designsystem.component.composeIn

/**
 * The content of the graph's web destinations (the arguments: the animated scope, the back stack
 * entry, composer, changed flags); [kind] 1 is the plain web page ("web?url={url}", AppRoute.WEB,
 * which RouteNavigator's last kind opens): the page at the entry's url. The general web view and
 * the event screen (kinds 0 and 2) are registered in NavHostGraph.kt with their screens.
 */
class b_2(val navController: NavController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> composeIn(composer as Composer) {
                settings.SettingsWebScreen((entry as NavBackStackEntry).arguments?.getString("url") ?: "")
            }
            else -> error("ei.b_2 kind $kind")
        }
        return Unit
    }
}
