/*
 * Composes the root Scaffold, passes its padding to the content, and decides on each composition
 * whether to show the bottom bar from the current destination's route.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.navigation3.TopLevelDestination
import app.quran.queries.BottomBarContent
import app.quran.queries.BottomNavigationState
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The app's shell (ObronixApp): a Scaffold in the theme's surface colours whose body is [content]
 * (the navigation host, in the Scaffold's padding) over the bottom bar. The bar shows, sliding in
 * from below, only while the current destination is one of [state]'s top-level destinations; its
 * items (BottomBarContent's kind 0) open them as tabs ([BottomNavigationState.navigateTo]).
 */
@Composable
fun ObronixApp(state: BottomNavigationState, content: @Composable (PaddingValues) -> Unit) {
    // The bar is shown when the current route equals a top-level destination's route.
    // slideInVertically { it } starts it its own full height below, so it rises into view and
    // sinks back out.
    Scaffold(
        bottomBar = {
            val current = state.currentDestination()
            val isTopLevel = state.destinations.any { it.route == current?.route }
            AnimatedVisibility(
                isTopLevel,
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                NavigationBar(containerColor = ObronixTheme.colors.surface) {
                    // BottomBarContent gets the NavigationBar's RowScope as receiver. A tap
                    // navigates to the tapped destination, with null as navigateTo's second
                    // argument.
                    BottomBarContent(0, { destination: TopLevelDestination -> state.navigateTo(destination, null) }, state.destinations, current)
                        .invoke(this)
                }
            }
        },
        containerColor = ObronixTheme.colors.surface,
        contentColor = ObronixTheme.colors.onSurface,
        content = content,
    )
}
