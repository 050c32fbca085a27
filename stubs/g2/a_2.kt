// Adapter: `g2.a_2` is the shrinker's short name of Compose UI's Painter.
package g2

typealias a_2 = androidx.compose.ui.graphics.painter.Painter
