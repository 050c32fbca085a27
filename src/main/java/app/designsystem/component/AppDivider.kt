/*
 * Draws the app's divider and offers two forwarders in the bit-mask form. The typed forwarder
 * strips Color and Dp to their raw Long and Float and calls the raw forwarder. The raw forwarder
 * rebuilds those values and composes AppDivider in the given composer through composeIn.
 */
package app.designsystem.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The app's divider line, in the theme's divider colour unless [color] is given. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = ObronixTheme.colors.divider,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // Material's Divider spans the available width, less startIndent on the start side, and is
    // thickness tall.
    Divider(modifier = modifier, color = color, thickness = thickness, startIndent = startIndent)
}

/** [AppDivider] in its compiled form: the colour packed, the sizes in dp; [default]'s bits leave them at their defaults. */
fun AppDivider(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) =
    composeIn(composer) {
        // Bit 2 keeps the theme's divider colour and bit 4 the 1.dp thickness, so default = 6
        // ignores whatever colour and thickness were passed. startIndent is always taken as given
        // and turned into dp.
        AppDivider(
            modifier ?: Modifier, if (default and 2 != 0) ObronixTheme.colors.divider else Color(color.toULong()),
            if (default and 4 != 0) 1.dp else thickness.dp, startIndent.dp,
        )
    }

/** [AppDivider] called with the composer and changed and default bits, its values typed. */
@JvmName("AppDividerTyped")
fun AppDivider(modifier: Modifier?, color: Color, thickness: Dp, startIndent: Dp, composer: Composer, changed: Int, default: Int) =
    AppDivider(modifier, color.value.toLong(), thickness.value, startIndent.value, composer, changed, default)
