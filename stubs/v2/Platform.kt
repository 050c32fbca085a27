// Adapter: short names of Compose UI's platform locals and types (androidx.compose.ui.platform) in
// the shrunk code. `j1_2` is CompositionLocalsKt; of its locals the code reads the clipboard
// manager (e), density (h), haptic feedback (l), layout direction (n) and view configuration (s).
package v2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias e1_2 = androidx.compose.ui.platform.ClipboardManager
typealias o2_2 = androidx.compose.ui.platform.ViewConfiguration
typealias u0_2 = androidx.compose.ui.platform.UriHandler

object j1_2 {
    @JvmField val e: ProvidableCompositionLocal<androidx.compose.ui.platform.ClipboardManager> = LocalClipboardManager
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val l: ProvidableCompositionLocal<androidx.compose.ui.hapticfeedback.HapticFeedback> = LocalHapticFeedback
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val s: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration
}
