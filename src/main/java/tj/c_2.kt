/*
 * Holds a kind and an untyped navigate callback, and on invoke calls that callback with a fixed
 * route; every kind other than 2 throws.
 */
package tj

import app.actions.NavRoute

/**
 * The graph's no-argument route openers on the app's navigate callback ([onNavigate]: the route
 * object and the path), by [kind]: 2 the calendar's adhan-times button opens the adhan settings.
 * Kinds 0 and 1, which the graph hands the most-used lists and the home, are called by nothing
 * built.
 */
class c_2(private val kind: Int, private val onNavigate: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The callback is cast to a two-argument function and given the route, with its
            // subtitle as the second argument.
            2 -> (onNavigate as (Any?, Any?) -> Unit)(NavRoute.ADHAN_ROOT, NavRoute.ADHAN_ROOT.subtitle)
            else -> error("tj.c_2 kind $kind")
        }
    }
}
