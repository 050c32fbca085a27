/*
 * Cross-fades a sheet tab's content when its key changes.
 */
package sheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet tab's content: a new [key] (another tab) fades its content in over the old one. */
@Composable
fun SheetTabContent(modifier: Modifier?, key: Any?, content: @Composable () -> Unit) {
    // The fade-in and fade-out run together; a null modifier falls back to a plain Modifier.
    AnimatedContent(key, modifier ?: Modifier, transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "") { content() }
}
