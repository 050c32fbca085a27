// Adapter: `d2.e_2` is the shrinker's short name of Compose UI's DrawScope.
package d2

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope
