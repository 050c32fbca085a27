package app.designsystem.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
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
    Divider(modifier = modifier, color = color, thickness = thickness, startIndent = startIndent)
}
