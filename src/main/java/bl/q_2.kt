/*
 * Sets a navigation argument's type, and in one case its default, for the route argument chosen by
 * kind.
 */
package bl

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The graph's argument builders of the app's routes (NavHostContent's graph kind hands them to
 * navArgument), by [kind]: 20 the web view's from_notification (false by default), 21 the update
 * sheet's counter (whether the update is forced), 22 the tracker's isThereAnyTelralor, 23 the
 * mention counter's mentionImage, 24 the web page's url.
 */
class q_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A value that is not a NavArgumentBuilder throws ClassCastException; an unknown kind
        // throws IllegalStateException.
        val builder = value as NavArgumentBuilder
        when (kind) {
            // Only kind 20 gets a default value, false; kinds 21 to 24 set just the type.
            20 -> { builder.type = NavType.BoolType; builder.defaultValue = false }
            21, 22 -> builder.type = NavType.BoolType
            23 -> builder.type = NavType.IntType
            24 -> builder.type = NavType.StringType
            else -> error("bl.q_2 kind $kind")
        }
        return Unit
    }
}
