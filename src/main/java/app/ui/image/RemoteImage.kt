/*
 * Shows a coil-loaded image, and composes nothing at all when there is no address to load.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url] (coil); nothing shows without one, [placeholder] while it loads. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier, contentDescription: String?, contentScale: ContentScale, placeholder: Painter?) {
    // Null and the empty string both return early, so no space is laid out and the placeholder
    // never shows.
    if (url.isNullOrEmpty()) return
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)
}
