// Adapter: `insets.bottomInsetHeight` is the half-restored name of foundation-layout's
// windowInsetsBottomHeight over the navigation bars' insets (a spacer as tall as the bars).
package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.bottomInsetHeight(): Modifier = composed { windowInsetsBottomHeight(WindowInsets.navigationBars) }
