package aj

import androidx.navigation.NavBackStackEntry
import app.designsystem.component.composeIn
import n1.e_2

/**
 * The graph's content of the settings' web page (NavRoute.WEB, "setting/web?url={url}", which the
 * settings' rows open): the page at the entry's url. [a] is its composable lambda, shared as the
 * compiled singleton is.
 */
object c_2 {
    @JvmField
    val a: e_2 = e_2(-1920364543, { _: Any?, entry: Any?, composer: Any?, _: Any? ->
        composeIn(composer as androidx.compose.runtime.Composer) {
            settings.SettingsWebScreen((entry as NavBackStackEntry).arguments?.getString("url") ?: "")
        }
    }, false)
}
