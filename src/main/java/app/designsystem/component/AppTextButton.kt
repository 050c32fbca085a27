/*
 * Wraps Material's TextButton so its label takes the theme's primary colour unless a contentColor
 * is given.
 */
package app.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The app's text button: [content] with no fill, in [contentColor] (the theme's primary unless given). */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = ObronixTheme.colors.primary,
    content: @Composable RowScope.() -> Unit,
) {
    // textButtonColors sets only the content colour. The transparent background and the disabled
    // colour stay at Material's text-button defaults, so a disabled button still greys its label.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
        content = content,
    )
}
