/*
 * Gives Material 2 Shapes the names the screens use; each returns one of the stored corner shapes
 * unchanged.
 */
package app.fonts

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

// The restored screens name the app's shapes (Material 2's, see ObronixTheme) by the Material 3
// shape scale: extraSmall is the scale's 4 dp corner, Material 2's small.
val Shapes.extraSmall: CornerBasedShape get() = small

// The adhan alarm's buttons and the library's cards: Material 2's medium corner.
val Shapes.button: CornerBasedShape get() = medium
/**
 * Same shape as button, so changing medium changes both.
 */
val Shapes.card: CornerBasedShape get() = medium
