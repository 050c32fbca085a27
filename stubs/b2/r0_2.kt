// Adapter: `b2.r0_2` is the shrinker's short name of androidx.compose.ui.graphics.Shape.
package b2

typealias r0_2 = androidx.compose.ui.graphics.Shape
