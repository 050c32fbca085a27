/*
 * Draws a text entry in one of three forms chosen by argId: detailItem, sendBuilder, or a title
 * that, for theme 1 only, is followed by a small badge label.
 */
package app.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.components.sendBuilder
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.labelSmall
import app.fonts.titleSmall

@Composable
fun TextComposable(argId: Int, msg: String, theme: Int) {
    when (argId) {
        0 -> detailItem(theme, msg)
        1 -> sendBuilder(msg)
        else -> when (theme == 1) {
            // The title and badge sit 12 dp apart and are centered vertically so their different
            // text sizes line up.
            true -> Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = msg, style = ObronixTheme.typography.titleSmall)
                // Modifier order matters here: clip shapes the background, and the padding applied
                // after background lies inside the coloured area, leaving 6 by 2 dp around the
                // badge text.
                Text(
                    text = "\u0628\u0647\u200c\u0632\u0648\u062f\u06cc",
                    modifier = Modifier
                        .clip(ObronixTheme.shapes.small)
                        .background(ObronixTheme.colors.primaryContainer)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = ObronixTheme.colors.onPrimaryContainer,
                    style = ObronixTheme.typography.labelSmall,
                )
            }
            else -> Text(text = msg, style = ObronixTheme.typography.titleSmall)
        }
    }
}
