// Adapter: `y0.d3_2` is the shrinker's short name of Material 2's
// androidx.compose.material.ModalBottomSheetValue (Hidden, Expanded, HalfExpanded).
package y0

typealias d3_2 = androidx.compose.material.ModalBottomSheetValue

// `y0.c3_2` is its ModalBottomSheetState; its members are named in place.
typealias c3_2 = androidx.compose.material.ModalBottomSheetState
