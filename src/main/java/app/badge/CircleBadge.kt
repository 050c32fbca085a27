package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's round badge (the compiled form stands in app.util.StringUtils.CircleBadge): a 20 dp
 * circle in [containerColor] with [content] centred in a row. The content is drawn in the colour
 * that Material pairs with the container; [contentColor] gives way to it, as in the compiled badge.
 */
@Composable
fun CircleBadge(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = Color.Unspecified,
    content: (@Composable RowScope.() -> Unit)?,
) {
    val badgeContentColor = contentColorFor(containerColor)
    Row(
        modifier = modifier.size(20.dp).clip(CircleShape).background(containerColor).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (content != null) {
            CompositionLocalProvider(LocalContentColor provides badgeContentColor) { content() }
        }
    }
}
