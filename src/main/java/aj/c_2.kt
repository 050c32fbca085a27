/*
 * Holds one shared composable for the web page destination, created once when the object is first
 * used.
 */
package aj

import app.actions.SingletonLambda
import n1.e_2

/**
 * The graph's content of the settings' web page (NavRoute.WEB, "setting/web?url={url}", which the
 * settings' rows open): the first commit's SettingsNavigation singleton (key 1117718088,
 * app.actions.RouteCache's, whose RouteComposable is SingletonLambda kind 0: the page at the
 * entry's url). [a] is its composable lambda in the 4-argument form (animated scope, back stack
 * entry, composer, changed flags) that the graph's screen destinations take; SingletonLambda
 * takes the entry, composer and changed flags.
 */
object c_2 {
    /**
     * Each call makes a new SingletonLambda of kind 0 and passes it the entry, composer and flags.
     * The animated scope is dropped.
     */
    @JvmField
    val a: e_2 = e_2(1117718088, { _: Any?, entry: Any?, composer: Any?, changed: Any? ->
        SingletonLambda(0).invoke(entry, composer, changed)
    }, false)
}
