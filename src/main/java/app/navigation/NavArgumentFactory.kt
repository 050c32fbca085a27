/*
 * Maps an integer kind to one fixed action on an untyped value: setting a NavArgumentBuilder's
 * type, nullability and default, building a HandleViewModel from CreationExtras, making a fade
 * transition, or testing the UI mode of Resources. Each branch casts the value unchecked, so a
 * value of the wrong type throws ClassCastException.
 */
package app.navigation

import android.content.res.Resources
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentFactory(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builder kinds edit the builder in place and return Unit, and only kinds 0, 14 and 16 return
     * a usable value. Kinds 13 and 15, negative kinds and any kind above 18 reach error() and
     * throw IllegalStateException.
     */
    override fun invoke(value: Any?): Any? {
        // For kind 16, a uiMode of 0x21 masked with 0x30 leaves 0x20, which is 32, so the result
        // is true.
        return when (kind) {
            // 0: view model holding the saved state handle of the creation extras
            0 -> HandleViewModel((value as CreationExtras).createSavedStateHandle())

            // 1: nullable string argument, null by default
            1 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; b.nullable = true; b.defaultValue = null; Unit }

            // 2: int argument
            2 -> { val b = value as NavArgumentBuilder; b.type = NavType.IntType; Unit }

            // 3-5, 7: nullable string argument; 7 also defaults to null
            3, 4, 5, 7 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; b.nullable = true; if (kind == 7) b.defaultValue = null; Unit }

            // 6: string argument
            6 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; Unit }

            // Int argument with no default, like kind 2.
            8 -> { val b = value as NavArgumentBuilder; b.type = NavType.IntType; Unit }

            // Nullable string argument defaulting to null, like kind 1.
            9 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; b.nullable = true; b.defaultValue = null; Unit }

            // Non-nullable string argument, like kind 6.
            10 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; Unit }

            // 11, 12: int argument defaulting to -1
            11 -> { val b = value as NavArgumentBuilder; b.type = NavType.IntType; b.defaultValue = -1; Unit }

            12 -> { val b = value as NavArgumentBuilder; b.type = NavType.IntType; b.defaultValue = -1; Unit }

            // 14: cross-fade between animated contents
            14 -> fadeIn(tween(300)) togetherWith fadeOut(tween(300))

            // 16: whether the resources use the night UI mode
            16 -> ((value as Resources).configuration.uiMode and 0x30) == 32

            // Non-nullable string argument with no default.
            17 -> { val b = value as NavArgumentBuilder; b.type = NavType.StringType; Unit }

            // Int argument with no default.
            18 -> { val b = value as NavArgumentBuilder; b.type = NavType.IntType; Unit }

            else -> error("NavArgumentFactory kind $kind stands in NavArgumentFactoryParts.kt, out of the build")
        }
    }
}
