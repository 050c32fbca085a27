// Adapter: short names of Compose UI's text types (androidx.compose.ui.text) in the shrunk code;
// their members are named in place.
package f3

typealias d_2 = androidx.compose.ui.text.AnnotatedString.Builder
typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
typealias f0_2 = androidx.compose.ui.text.SpanStyle
typealias g_2 = androidx.compose.ui.text.AnnotatedString
typealias m0_2 = androidx.compose.ui.text.TextRange
typealias n0_2 = androidx.compose.ui.text.TextStyle
typealias t_2 = androidx.compose.ui.text.ParagraphStyle
