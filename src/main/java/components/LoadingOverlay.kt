/*
 * Shows the content, and above it a loading layer while a flag is set.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** [content], and over it, while [isLoading], a dimmed layer with a progress indicator. */
@Composable
fun LoadingOverlay(isLoading: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Drawn first, so the loading layer below is painted over it.
        content()
        if (isLoading) {
            // Black at 30% alpha dims the content, the "LOADING" test tag lets UI tests find the
            // layer, and the indicator sits centred.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)).testTag("LOADING"), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
