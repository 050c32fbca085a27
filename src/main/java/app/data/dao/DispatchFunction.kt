/*
 * Configures a navigation argument builder by kind: both known kinds set the type to string, kind
 * 29 also makes the argument nullable, and any other kind throws.
 */
package app.data.dao

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The graph's argument builders of the book search and the Quran's favourites (NavHostContent's
 * graph kind hands them to navArgument), by [kind]: 28 the search's bookId, 29 the favourites'
 * typeTab (nullable).
 */
class DispatchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A receiver that isn't a NavArgumentBuilder throws ClassCastException.
        val builder = value as NavArgumentBuilder
        when (kind) {
            28 -> builder.type = NavType.StringType
            29 -> { builder.type = NavType.StringType; builder.nullable = true }
            else -> error("DispatchFunction kind $kind")
        }
        // Returns Unit because the builder lambda's result isn't used.
        return Unit
    }
}
