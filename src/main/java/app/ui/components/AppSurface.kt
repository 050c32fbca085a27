/*
 * Offers a full-window Surface in the theme's background colour under two signatures. One is a
 * plain composable, and the other takes a Composer and changed flags and composes the wrapped
 * content into that composer.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.component.composable
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** A screen's surface: the whole window in the theme's background colour. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    // fillMaxSize makes the surface take all the space its parent allows.
    Surface(Modifier.fillMaxSize(), color = ObronixTheme.colors.background) { content() }
}

/** [AppSurface] in its compiled form, as compiled screens call it (the book content screen, as ScreenFrame). */
@Suppress("UNUSED_PARAMETER")
@JvmName("AppSurfaceCall")
fun AppSurface(content: Function2<androidx.compose.runtime.Composer, Int, Any?>, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.designsystem.component.composeIn(composer) { AppSurface(content.composable()) }
