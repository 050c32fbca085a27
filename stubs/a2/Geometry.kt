// Adapter: short names of Compose UI's geometry types in the shrunk code.
package a2

typealias b_2 = androidx.compose.ui.geometry.Offset
typealias c_2 = androidx.compose.ui.geometry.Rect
