// Adapter: `z.e0_2` is the shrinker's short name of Compose foundation's DragScope (package z is
// androidx.compose.foundation.gestures); its `a` is dragBy.
package z

import androidx.compose.foundation.gestures.DragScope

typealias e0_2 = DragScope

fun DragScope.a(pixels: Float) = dragBy(pixels)
