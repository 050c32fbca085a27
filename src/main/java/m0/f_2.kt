/*
 * Supplies a navigation exit transition as a function object: calling it with any transition scope
 * yields a fade-out spread over 700 milliseconds.
 */
package m0

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The graph's exit transition for the destinations of [kind] (the bottom bar's [routes] are the
 * top-level ones). The tree does not hold the curves of each kind: every kind fades out as
 * navigation-compose's NavHost does by default.
 */
class f_2(private val kind: Int, private val routes: List<*>) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * kind, routes and the scope's initial and target entries are never read, so the result never
     * varies between calls; tween uses its default easing.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        fadeOut(animationSpec = tween(700))
}
