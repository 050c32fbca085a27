/*
 * Picks the key a lazy list gives each of its items, chosen by kind.
 */
package bj

import app.content.Telralor

/**
 * The key lambdas of the app's lazy lists (a list's items(key = ...) as the compiler keeps it), by
 * [kind]: 15, a tracker plan's key, its id (the plans' list, app.navigation.NavHostContent kind 3).
 */
class a_2(private val kind: Int) : (Any?) -> Any? {
    /**
     * Only kind 15 has a key; any other kind throws IllegalStateException naming it.
     */
    override fun invoke(item: Any?): Any? = when (kind) {
        // An item that is not a Telralor fails the cast.
        15 -> (item as Telralor).telralorId
        else -> error("bj.a_2 kind $kind")
    }
}
