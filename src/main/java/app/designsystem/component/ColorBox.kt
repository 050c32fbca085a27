/*
 * Fills a Box with one solid colour behind its children.
 */
package app.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A box filled with [color] behind [content]; [modifier] comes first, so its clip shapes the fill. */
@Composable
fun ColorBox(modifier: Modifier, color: Color, content: @Composable BoxScope.() -> Unit) {
    // With modifier = Modifier.padding(8.dp), the fill begins 8 dp in from each edge, because
    // background is applied after the padding.
    Box(modifier.background(color), content = content)
}
