package tj

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The graph's pop transitions by [kind]: 1 the pop exit (the destination leaves without a
 * horizontal slide), 2 the pop enter of the settings destinations. The tree does not hold their
 * curves: they fade as navigation-compose's NavHost does by default.
 */
class b_2(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = when (kind) {
        1 -> fadeOut(animationSpec = tween(700))
        else -> fadeIn(animationSpec = tween(700))
    }
}
