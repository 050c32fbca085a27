// Adapter: short names of Material 3's bottom sheet and tooltip types in the shrunk code; their members are
// named in place.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package c1

typealias a2_2 = androidx.compose.material3.SheetValue
typealias s0_2 = androidx.compose.material3.ModalBottomSheetProperties
typealias s2_2 = androidx.compose.material3.TooltipState
typealias z1_2 = androidx.compose.material3.SheetState
