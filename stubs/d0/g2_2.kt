// Adapter: `d0.g2_2` is the shrinker's short name of foundation-layout's row measure policy, which
// d0.e2_2's `a` (rowMeasurePolicy) returns as a MeasurePolicy.
package d0

typealias g2_2 = androidx.compose.ui.layout.MeasurePolicy
