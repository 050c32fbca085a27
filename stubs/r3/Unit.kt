// Adapter: short names of Compose UI's unit types (androidx.compose.ui.unit) in the shrunk code;
// their members are named in place.
package r3

typealias a_2 = androidx.compose.ui.unit.Constraints
typealias c_2 = androidx.compose.ui.unit.Density
typealias f_2 = androidx.compose.ui.unit.Dp
typealias j_2 = androidx.compose.ui.unit.IntOffset
typealias l_2 = androidx.compose.ui.unit.IntSize
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
typealias o_2 = androidx.compose.ui.unit.TextUnit

// `P` is Density's toPx(Dp) in its compiled form (the Dp as its Float value).
fun androidx.compose.ui.unit.Density.P(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
