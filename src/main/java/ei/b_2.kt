/*
 * Supplies the composable content of three web destinations, with the kind fixed when the graph is
 * built. Each destination reads its url from the entry's arguments. The event destination reads
 * the event address from the remote config only when its screen asks for it, then opens the
 * address through a route navigator. The two web-view branches other than the plain page go back
 * with navigateUp.
 */
package ei

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.rememberCoroutineScope
import app.adhan3.remoteConfigDataStore
import app.designsystem.component.composeIn
import app.home.navigation.AppRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The content of the graph's web destinations (the arguments: the animated scope, the back stack
 * entry, composer, changed flags); [kind] 1 is the plain web page ("web?url={url}", AppRoute.WEB,
 * which RouteNavigator's last kind opens): the page at the entry's url; 0 the general web view
 * (AppRoute.WEB_VIEW: the page's url, and whether a notification opened it), which the event
 * screen, the app's /wv links and its deep links open; 2 the event screen (AppRoute.EVENT): the
 * remote config's event, whose live page opens in the general web view at the event's url
 * (RouteNavigator kind 10); it goes
 * back once the event is no longer active.
 */
class b_2(val navController: NavController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> composeIn(composer as Composer) {
                // A missing url argument, or missing arguments, becomes an empty string rather
                // than null.
                settings.SettingsWebScreen((entry as NavBackStackEntry).arguments?.getString("url") ?: "")
            }
            0 -> composeIn(composer as Composer) {
                app.audio.GeneralWebViewScreen((entry as NavBackStackEntry).arguments?.getString("url") ?: "", { navController.navigateUp() })
            }
            2 -> composeIn(composer as Composer) {
                // Remembered so that the launched read survives recompositions and is cancelled
                // when the event screen leaves composition.
                val scope = rememberCoroutineScope()
                app.audio.EventScreen({
                    scope.launch {
                        // first() reads the config at tap time, so the url is the one current when
                        // the user taps, not when the screen was built.
                        val url = (navController.context.applicationContext.remoteConfigDataStore.data.first()
                            as ir.obronix.android.core.datastore.model.DataStoreRemoteConfig).event.url
                        // An absent or empty event url makes the tap do nothing.
                        if (!url.isNullOrEmpty()) app.actions.RouteNavigator(navController, 10).invoke(url)
                    }
                }, { navController.navigateUp() })
            }
            else -> error("ei.b_2 kind $kind")
        }
        return Unit
    }
}
