/*
 * Reports each navigation change to the activity's analytics as a user property. The key is the
 * new screen's name and the value is the previous screen's name; the new route is then remembered
 * for the next change.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDestination as RouteRegistry
import ir.obronix.android.MainActivity
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController as AppNavigator
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener

internal class NavigationAnalyticsListener(
    private val lastRoute: Ref.ObjectRef<String?>,
    private val chapterRoutes: List<String>,
    private val activity: MainActivity,
) : DestinationChangedListener {
    override fun onDestinationChanged(controller: AppNavigator, destination: Destination, arguments: Bundle?) {
        val routeEntity: RouteRegistry = destination
        // A destination without a route is named unknown. With no earlier route the previous name
        // is none, so the first destination logs the value none.
        val screenName = routeEntity.route?.let(ScreenNameResolver::resolveScreenName) ?: "unknown"
        val previousScreen = lastRoute.element?.let(ScreenNameResolver::resolveScreenName) ?: "none"
        // Excluded screens return before lastRoute changes. The screen before them therefore stays
        // recorded, and the next report names that screen as previous.
        if (chapterRoutes.contains(screenName)) {
            return
        }
        activity.analytics.setUserProperty(screenName, previousScreen)
        lastRoute.element = routeEntity.route
    }
}
