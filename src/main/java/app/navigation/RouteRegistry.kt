/*
 * Holds loosely typed route fields, and findRouteMatch resolves a route string through the lazily
 * held deep-link object into a t_2, or null when nothing matches.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle

import java.util.LinkedHashMap

import s.k0_2

import x7.t_2
import x7.u_2

class RouteRegistry {
    var state = 0
    var destination: Any? = null
    var weights: Any? = null
    var arguments: Any? = null
    var extras: Any? = null
    var routeDeepLink: Any? = null

    /**
     * Sizes destination, weights and arguments to 32 slots each, whereas the Int constructor
     * leaves state at 0 and all other fields null.
     */
    constructor() {
        destination = arrayOfNulls<s2.q_2>(32)
        weights = FloatArray(32)
        arguments = ByteArray(32)
        extras = k0_2()
        routeDeepLink = k0_2()
    }

    constructor(value: Int)

    /**
     * Returns null unless routeDeepLink is a Lazy with a non-null value and d yields a bundle for
     * the route appended to the fixed URI prefix.
     */
    fun findRouteMatch(route: String): t_2? {
        val lazyDeepLink = routeDeepLink as Lazy<*>?
        if (lazyDeepLink != null) {
            val deepLink = lazyDeepLink.value as x7.r_2?
            if (deepLink != null) {
                val uri = Uri.parse("android-app://androidx.navigation/$route")
                val bundle: Bundle? = deepLink.d(uri, arguments as? LinkedHashMap<*, *>)
                if (bundle != null) {
                    val matchingCount = deepLink.b(uri)
                    return t_2(destination as u_2, bundle, deepLink.l, matchingCount, false, -1)
                }
            }
        }
        return null
    }
}
