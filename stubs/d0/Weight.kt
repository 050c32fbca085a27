// Adapter: `d0.n1_2` is the shrinker's short name of foundation-layout's LayoutWeightElement, the
// modifier of RowScope's and ColumnScope's weight(weight, fill); the library keeps the class
// internal to Kotlin, so WeightElements (Java) constructs it.
package d0

import androidx.compose.ui.Modifier

/**
 * Unlike weight(), no positive-weight check here.
 */
fun n1_2(weight: Float, fill: Boolean): Modifier = WeightElements.create(weight, fill)
