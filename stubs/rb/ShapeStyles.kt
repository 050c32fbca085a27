// Adapter: the compiled screens read Material 2's Shapes (the app's ObronixTheme shapes) by their
// shrunk member names, in the class's declaration order (a = small, b = medium, c = large), and
// small by name.
package rb

import androidx.compose.material.Shapes

class ShapeStyles(shapes: Shapes) {
    val a = shapes.small
    val b = shapes.medium
    val c = shapes.large

    val small = a
}
