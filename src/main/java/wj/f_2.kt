/*
 * Wraps navigation-compose's composable and dialog so callers can register destinations with
 * untyped arguments. Lists and transitions arrive as Any and are cast to the library's types, and
 * null lists become empty ones. The route string is the route object's subtitle. Content lambdas
 * are invoked with the library's scope, the back stack entry, the current composer and flags 0.
 * appGraph reaches the Hilt component through the application context, so the cast fails unless
 * the Application is Hilt's generated component holder.
 */
package wj

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.config.TitledItem

/**
 * The lambda shape that composable's transition parameters take: a transition scope over back
 * stack entries, giving a transition or null.
 */
private typealias Transition<T> = (AnimatedContentTransitionScope<NavBackStackEntry>) -> T?

/**
 * The graph's registration helpers: each destination is registered under its route object's
 * pattern (its [TitledItem.getSubtitle]).
 */
object f_2 {
    /**
     * A screen destination: navigation-compose's `composable` on [route]'s pattern. The
     * transitions are the graph's transition functions (null for NavHost's own); [content] is the
     * destination's compiled content lambda, handed the entry. [defaults] is the compiled call's
     * default-argument mask: the arguments it marks are passed as null, which are the defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun j(
        navHost: NavGraphBuilder,
        route: TitledItem,
        arguments: List<*>?,
        deepLinks: List<*>?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        content: ComposableLambda,
        defaults: Int,
    ) {
        // Null argument and deep-link lists become empty lists. The transition casts do not check
        // parameter types, so a function of the wrong shape fails only when a transition runs.
        // Inside, this is the AnimatedContentScope, passed as the content's first argument.
        navHost.composable(
            route.subtitle,
            arguments as List<NamedNavArgument>? ?: emptyList(),
            deepLinks as List<NavDeepLink>? ?: emptyList(),
            enterTransition as Transition<EnterTransition>?,
            exitTransition as Transition<ExitTransition>?,
            popEnterTransition as Transition<EnterTransition>?,
            popExitTransition as Transition<ExitTransition>?,
        ) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }

    /**
     * A screen destination with every argument given (the compiled call without a default mask):
     * as [j].
     */
    @JvmStatic
    fun i(
        navHost: NavGraphBuilder,
        route: TitledItem,
        arguments: List<*>?,
        deepLinks: List<*>?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        content: ComposableLambda,
    ) = j(navHost, route, arguments, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, content, 0)

    /**
     * A sheet destination: navigation-compose's `dialog` on [route]'s pattern; [content] is the
     * compiled sheet content (a column's scope and the entry), drawn in a column on the screen's
     * background. [defaults] is the compiled call's default-argument mask.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        navHost: NavGraphBuilder,
        navController: androidx.navigation.NavController,
        route: TitledItem,
        arguments: List<*>?,
        content: ComposableLambda,
        defaults: Int,
    ) {
        // A dialog here gets neither transitions nor deep links. The Surface gives the sheet the
        // theme's background colour.
        navHost.dialog(route.subtitle, arguments as List<NamedNavArgument>? ?: emptyList()) { entry ->
            androidx.compose.material.Surface(color = ir.obronix.android.core.designsystem.theme.ObronixTheme.colors.background) {
                // The Column's scope is the content's first argument, so sheet content can use
                // column-only modifiers such as weight.
                androidx.compose.foundation.layout.Column { content.invoke(this, entry, currentComposer, 0) }
            }
        }
    }
}

/** The program's graph (the Application's component), which builds the destinations' view models. */
fun appGraph(context: android.content.Context): app.di.AppModule =
    (context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppModule
