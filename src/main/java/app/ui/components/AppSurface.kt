package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** A screen's surface: the whole window in the theme's background colour. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = ObronixTheme.colors.background) { content() }
}
