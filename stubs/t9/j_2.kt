// Adapter: `t9.j_2` is the shrinker's short name of coil-compose's SingletonAsyncImageKt; `c` is
// AsyncImage(model, modifier, alignment, contentScale, colorFilter) as the compiled screens call it
// (no content description), with their composer; a null argument is the library's default.
package t9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object j_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        model: Any?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // changed and default are ignored, and null arguments pick the library's defaults in their
        // place. The image lambda always runs with changed flags of 0.
        val image: @Composable () -> Unit = {
            AsyncImage(model, null, modifier ?: Modifier, alignment = alignment ?: Alignment.Center,
                contentScale = contentScale ?: ContentScale.Fit, colorFilter = colorFilter)
        }
        (image as (Composer, Int) -> Unit)(composer, 0)
    }
}
