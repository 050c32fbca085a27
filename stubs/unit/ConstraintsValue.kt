// Adapter: `unit.ConstraintsValue` names Compose UI's Constraints getters (androidx.compose.ui.unit)
// as the restored layout code calls them.
package unit

import androidx.compose.ui.unit.Constraints

object ConstraintsValue {
    @JvmStatic fun maxHeightOf(constraints: Constraints): Int = constraints.maxHeight

    @JvmStatic fun maxWidthOf(constraints: Constraints): Int = constraints.maxWidth
}
