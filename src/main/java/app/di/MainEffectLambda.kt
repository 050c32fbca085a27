/*
 * Two MainActivity callbacks chosen by kind. Kind 0 is an effect that adds a
 * NavigationAnalyticsListener to the nav controller and returns a DisposeHandle for it. Any other
 * kind takes a Boolean and launches NotificationSettingsSync in the view model scope, with variant
 * 0 for true and 7 for false.
 */
package app.di

import androidx.lifecycle.viewModelScope
import disposables.DisposeHandle
import ir.obronix.android.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import runtime.EffectScope

internal class MainEffectLambda(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return if (kind == 0) {
            val scope = input as EffectScope
            // Shared with the listener, so each destination change reads the route that the
            // previous change recorded.
            val lastRoute = Ref.ObjectRef<String?>()
            // Screen names on this list are not reported.
            val chapterRoutes = listOf("book_chapters")
            val listener =
                NavigationAnalyticsListener(lastRoute, chapterRoutes, activity)
            activity.navController.addDestinationListener(listener)
            DisposeHandle(4, activity, listener)
        } else {
            input as Boolean
            if (input) {
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch(
                    block = NotificationSettingsSync(viewModel, 0)
                )
            } else {
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch(
                    block = NotificationSettingsSync(viewModel, 7)
                )
            }
            Unit
        }
    }
}
