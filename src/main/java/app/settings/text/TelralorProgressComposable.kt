/*
 * Builds a progress card as a composable lambda: a header row with an icon and a fixed title on
 * one side and the caller's label on the other, then a bar whose fill animates toward the given
 * fraction, with an optional caption laid over the bar. The fraction drives only the bar, while
 * percent drives only the caption's text and width, and nothing checks the two against each other.
 * The function itself is not composable; the lambda it returns must be invoked inside a
 * composition.
 */
package app.settings.text

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.bodySmall

// Content of the telralor progress bar: title row, animated progress bar and percentage label.
internal fun rememberTelralorProgressDisplay(
    fraction: Float,
    percent: Int,
    label: String,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
    ) {
        // SpaceBetween pushes the icon-and-title group to the start edge and the caller's label to
        // the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so it has no content description; it is tinted white on
                // a primary-coloured rounded square.
                Icon(
                    painter = painterResource(R.drawable.ic_menu_item_telralor_ghoran),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .background(ObronixTheme.colors.primary, RoundedCornerShape(4.dp)),
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.telralor_progress_label),
                    color = ObronixTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium,
                    style = ObronixTheme.typography.bodySmall,
                )
            }
            // The label is shown exactly as passed, with no formatting.
            Text(
                text = label,
                color = ObronixTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                style = ObronixTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(4.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The fraction is clamped before animating, so 1.3 animates to 1 and -0.2 animates to
            // 0. When the fraction changes, the animation runs from the value currently shown to
            // the new target.
            val progressState = animateFloatAsState(fraction.coerceIn(0f, 1f))
            val animatedProgress = progressState.value
            // The colour is tested against the animated value, not the target. It switches to the
            // success colour only when the animation lands on exactly 1f, so it changes at the end
            // of the fill, not as soon as the fraction is set.
            LinearProgressIndicator(
                progress = animatedProgress,
                // The bar is as tall as the label text and filled from the right.
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = with(LocalDensity.current) { ObronixTheme.typography.bodySmall.fontSize.toDp() })
                    .clip(RoundedCornerShape(4.dp))
                    .rotate(180f),
                color = if (progressState.value == 1f) ObronixTheme.colors.success else ObronixTheme.colors.primary,
                trackColor = ObronixTheme.colors.progressTrack,
                strokeCap = StrokeCap.Round,
            )
            // A percent of 0 shows no caption at all. For example, at 30 the caption box spans the
            // whole bar, so the text is centred on it. At 80, with the animation settled at 0.8,
            // the box covers 80% of the width from the end edge, and the text is centred within
            // that part.
            if (percent != 0) {
                // Above half the label follows the filled part, otherwise it spans the whole bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(if (percent > 50) progressState.value else 1f)
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only a percent of exactly 100 uses the fixed literal; every other nonzero
                    // value is formatted into the string resource.
                    val percentText = if (percent == 100) {
                        "\u062e\u062a\u0645\u200c\u0634\u062f\u0647"
                    } else {
                        stringResource(R.string.telralor_progress_percent_label, percent)
                    }
                    // A single line keeps the caption from wrapping when the box is narrow, such
                    // as just above 50%, where it covers only about half the bar.
                    Text(
                        text = percentText,
                        color = ObronixTheme.colors.onSurface,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = ObronixTheme.typography.bodySmall,
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
    }
}
