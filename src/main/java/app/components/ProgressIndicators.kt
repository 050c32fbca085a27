/*
 * Draws the loading spinner. LoadingIndicator lays it out, and loadingIndicator lets callers that
 * pass a composer and bit masks reach it, mapping the default bits to the theme's colour and to
 * Material's stroke width.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.component.composeIn
import app.designsystem.component.packedColor
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The app's loading indicator, in the compiled form that the compiled screens call. */
object ProgressIndicators {
    /**
     * A spinner over [modifier]'s space, centred, in [color] (the scheme's primary by default) with
     * its [strokeWidth] (Material's by default), and [label] below it when there is one.
     */
    @Composable
    fun LoadingIndicator(modifier: Modifier, color: Color, strokeWidth: Dp, label: String) {
        Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
            // An unspecified colour falls back to the theme's primary through takeOrElse.
            CircularProgressIndicator(color = color.takeOrElse { ObronixTheme.colors.primary }, strokeWidth = strokeWidth)
            // An empty label draws no text, so the column holds only the spinner.
            if (label.isNotEmpty()) {
                Text(label, Modifier.padding(top = 8.dp), color = ObronixTheme.colors.onSurface, style = ObronixTheme.typography.caption)
            }
        }
    }

    /** [LoadingIndicator] called with the composer and the changed and default bits (2: colour, 4: stroke width). */
    @JvmStatic
    fun loadingIndicator(modifier: Modifier, color: Long, strokeWidth: Float, label: String, composer: Composer, changed: Int, default: Int) =
        composeIn(composer) {
            // Bit 4 of default picks Material's stroke width; otherwise the float is taken as dp,
            // so 3f draws 3.dp. The colour's bit 2 goes to packedColor.
            LoadingIndicator(
                modifier, packedColor(color, default and 2),
                if (default and 4 != 0) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp, label,
            )
        }
}
