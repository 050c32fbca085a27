/*
 * A single function object runs one of many small navigation and animation steps, picked by kind.
 * These steps pop back-stack entries, type route arguments and give them defaults, compute slide
 * offsets, unwrap contexts and walk nested graphs. Each call casts arg to the type its kind
 * expects, so a wrong argument throws ClassCastException. Kinds with no branch throw
 * IllegalStateException.
 */
package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Several one-argument lambdas sharing one class; [kind] selects which one runs. This is the part of
 * NavGraphAction.kt that is built: its kinds but 4, 20 and 27 to 29, which name short names of
 * other libraries' classes that stand nowhere (x0.b0_2, t4.a_2, tm.i_2, qe.k); NavGraphAction.kt,
 * out of the build, holds the whole class.
 */
class NavGraphAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // inclusive removes the reader's own entry as well, not just the entries above it.
            0 -> {
                (arg as NavOptionsBuilder).popUpTo("book/content/{chapterId}/{start-playing}/{is-juz}?content-index={content-index}&telralor-id={telralor-id}&telralor-type={telralor-type}&telralor-from-value={telralor-from-value}&telralor-to-value={telralor-to-value}&is-hizb={is-hizb}") {
                    inclusive = true
                }
                Unit
            }
            1 -> null
            // Slides the entering screen in toward the layout's end side over 300 ms.
            2 -> (arg as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(300)
            )
            // Not inclusive, so the chapters list stays on the stack and becomes the top entry.
            3 -> {
                (arg as NavOptionsBuilder).popUpTo("book/chapters/quran/quranType")
                Unit
            }
            5 -> Unit
            6 -> Unit
            7 -> Unit
            // Offsets by the full height; for example, a height of 800 gives (0, 800), one
            // container height down.
            8 -> IntOffset(0, (arg as IntSize).height)
            9 -> IntOffset(0, (arg as IntSize).height)
            10 -> IntOffset(0, (arg as IntSize).height)
            11 -> IntOffset(0, (arg as IntSize).height)
            // Has no default, so routes using it must supply the value.
            12 -> {
                (arg as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            13 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.LongType
                // The default of -1 lets the route open without this argument.
                builder.defaultValue = -1L
                Unit
            }
            14 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                // An empty default lets the route open without this argument.
                builder.defaultValue = ""
                Unit
            }
            15 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
                Unit
            }
            16 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
                Unit
            }
            17 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
                Unit
            }
            // Draws the content itself and nothing else.
            18 -> {
                (arg as ContentDrawScope).drawContent()
                Unit
            }
            19 -> Unit
            21 -> {
                val vector = arg as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            // Steps one level down the wrapper chain, giving null once the context is not a
            // wrapper.
            22 -> {
                val context = arg as Context
                (context as? ContextWrapper)?.baseContext
            }
            23 -> {
                val context = arg as Context
                context as? Activity
            }
            24 -> {
                // Next level down: the start destination of a nested graph
                val destination = arg as NavDestination
                // Gives null for a plain destination, so repeated calls stop at the first
                // destination that is not a graph.
                if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
            }
            // Reuses the top entry when it is already this destination, instead of stacking a
            // copy.
            25 -> {
                (arg as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            26 -> false
            else -> error("NavGraphAction kind $kind stands in NavGraphAction.kt, out of the build")
        }
    }
}
