/*
 * Wraps coil's AsyncImage in a function that takes composer and flag arguments directly, so
 * callers that pass them can show a picture loaded from an address.
 */
package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.designsystem.component.composeIn
import coil.compose.AsyncImage

/** Pictures fetched from an address, drawn by coil's AsyncImage. */
object RemoteImages {
    /**
     * The picture at [url] in [modifier], scaled by [contentScale]; the compiled form's composer,
     * changed and default bits (the description and the fifth argument go unused when null).
     */
    @JvmStatic
    fun Image(
        url: String, modifier: Modifier, contentDescription: String?, contentScale: ContentScale, fifth: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // AsyncImage loads in the background and draws nothing until the picture arrives, since no
        // placeholder is given.
        AsyncImage(url, contentDescription, modifier, contentScale = contentScale)
    }
}
