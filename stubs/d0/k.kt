// Adapter: `d0.k` is the shrinker's merged short name of foundation-layout's padding functions,
// aspectRatio, PaddingValues and Spacer. Sizes come as Float dp; a trailing Int is the compiled call's
// default mask, whose defaulted values arrive as 0 (the library's default too).
package d0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object k {
    /** padding(all) */
    @JvmStatic fun s(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** padding(horizontal, vertical) */
    @JvmStatic fun t(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /** padding(horizontal, vertical) with defaults */
    @JvmStatic fun u(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /** padding(start, top, end, bottom) */
    @JvmStatic fun v(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** padding(start, top, end, bottom) with defaults */
    @JvmStatic fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** aspectRatio(ratio) */
    @JvmStatic fun g(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    /** consumeWindowInsets(paddingValues) */
    @JvmStatic fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.consumeWindowInsets(padding)
    /** padding(paddingValues): the shrinker names members in order of their names, and "padding" comes just before padding-3ABfNKs (s) */
    @JvmStatic fun r(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    /** PaddingValues(horizontal, vertical) with defaults */
    @JvmStatic fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
    /** PaddingValues(bottom = bottom), the other sides defaulted */
    @JvmStatic fun c(mask: Int, bottom: Float): PaddingValues = PaddingValues(bottom = bottom.dp)
    /** Spacer(modifier) */
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = SpacerCall.spacer(modifier, composer)
}
