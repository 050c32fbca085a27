// Adapter: `d0.i_2` is the shrinker's short name of foundation-layout's Arrangement; its kept
// fields in declaration order (Bottom unused) and `g` for spacedBy(dp).
package d0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
