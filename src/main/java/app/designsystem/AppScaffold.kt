/*
 * Wraps Material 3's Scaffold so every screen gets the theme's background colour unless it passes
 * another.
 */
package app.designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The app's screen frame: Material's Scaffold on the theme's background, its top bar and content
 * (handed the padding that keeps it clear of the bars).
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    containerColor: Color = ObronixTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold places the top bar and passes its space to content as PaddingValues; content that
    // ignores that padding draws underneath the bar.
    Scaffold(modifier = modifier, topBar = topBar, containerColor = containerColor, content = content)
}
