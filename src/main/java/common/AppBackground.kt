/*
 * Paints the theme background under a screen's content.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** Fills the screen with the theme's background colour behind [content]. */
@Composable
fun AppBackground(content: @Composable () -> Unit) {
    // fillMaxSize makes the box take all the space its parent allows, so the colour covers that
    // space even when the content is smaller.
    Box(Modifier.fillMaxSize().background(ObronixTheme.colors.background)) {
        content()
    }
}
