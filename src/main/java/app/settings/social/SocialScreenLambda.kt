/*
 * Shows the channels screen for kind 0 and the support screen for any other kind, passing each the
 * current uiState value and a link-click callback.
 */
package app.settings.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import d0.w1_2

class SocialScreenLambda(
    val uiState: State<SocialUiState>,
    val kind: Int
) {
  @Composable
  operator fun invoke(@Suppress("UNUSED_PARAMETER") scaffoldValue: w1_2) {
    when (kind) {
      0 -> {
         val context = LocalContext.current
         // remember keyed on context keeps one link-opening handler across recompositions and
         // rebuilds it only when the context changes.
         val onLinkClick = remember(context) { SocialLinkHandler(context, 0) }
         ChannelsSocialScreen(uiState.value) { onLinkClick(it) }
      }
      else -> {
         val context = LocalContext.current
         val onLinkClick = remember(context) { SocialLinkHandler(context, 1) }
         SupportSocialScreen(uiState.value) { onLinkClick(it) }
      }
    }
  }
}
