/*
 * Adapts a target object to a no-argument callback, and the variant number decides which call is
 * made on it.
 */
package app.actions

import app.book.Refreshable
import app.navigation.AppNavigator

class NavigateUpAction(
    val variant: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        // Only 2 and 3 refresh, and everything else navigates up. A target of the other type fails
        // the cast with ClassCastException.
        when (variant) {
            0 -> (target as AppNavigator).navigateUp()
            1 -> (target as AppNavigator).navigateUp()
            2 -> (target as Refreshable).refresh()
            3 -> (target as Refreshable).refresh()
            4 -> (target as AppNavigator).navigateUp()
            5 -> (target as AppNavigator).navigateUp()
            6 -> (target as AppNavigator).navigateUp()
            else -> (target as AppNavigator).navigateUp()
        }
    }
}
