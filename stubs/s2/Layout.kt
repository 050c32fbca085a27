// Adapter: short names of Compose UI's layout types (androidx.compose.ui.layout) in the shrunk code;
// their members are named in place.
package s2

typealias k1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias l1_2 = androidx.compose.ui.layout.Placeable
typealias t0_2 = androidx.compose.ui.layout.Measurable
typealias v0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias x0_2 = androidx.compose.ui.layout.MeasureScope
typealias y_2 = androidx.compose.ui.layout.LayoutCoordinates
typealias z1_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
