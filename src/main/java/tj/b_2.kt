/*
 * One lambda class serves two roles, picked by kind. Kinds 1 and 2 ignore their argument and
 * return a 700 ms fade. The other kinds treat the argument as a NavArgumentBuilder and set its
 * type and default in place. Any unknown kind throws.
 */
package tj

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The graph's pop transitions and the book content route's argument builders, by [kind]: 1 the
 * pop exit (the destination leaves without a horizontal slide), 2 the pop enter of the settings
 * destinations (the tree does not hold their curves: they fade as navigation-compose's NavHost does
 * by default); 12 to 17 the content's content-index (-1), telralor-id (0), telralor-type
 * (nullable), telralor-from-value and telralor-to-value (0) and is-hizb (false).
 */
class b_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> fadeOut(animationSpec = tween(700))
        2 -> fadeIn(animationSpec = tween(700))
        else -> {
            // Kinds other than 1 and 2 require a NavArgumentBuilder, and any other value throws
            // ClassCastException.
            val builder = value as NavArgumentBuilder
            when (kind) {
                12 -> { builder.type = NavType.IntType; builder.defaultValue = -1 }
                13 -> { builder.type = NavType.LongType; builder.defaultValue = 0L }
                14 -> { builder.type = NavType.StringType; builder.nullable = true }
                // The from and to values share one setup: an Int that defaults to 0.
                15, 16 -> { builder.type = NavType.IntType; builder.defaultValue = 0 }
                17 -> { builder.type = NavType.BoolType; builder.defaultValue = false }
                else -> error("tj.b_2 kind $kind")
            }
            // Builder kinds return Unit, as the argument's builder block expects.
            Unit
        }
    }
}
