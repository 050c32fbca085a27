/*
 * Offers two small bars. SearchBar is a clickable Material Surface that looks like a search field
 * but only reports taps. SimpleTopAppBar is a thin wrapper over Material's TopAppBar that takes
 * its elevation as a whole number of dp.
 */
package app.di

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * A search box that opens the search screen when tapped: the search icon and hint, then
 * [content], on a surface of [color] in [shape].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // This onClick overload of Surface is experimental in Material, which the opt-in above
    // accepts; it makes the whole surface one click target.
    Surface(onClick = onClick, modifier = modifier, shape = shape, color = color) {
        // The row is a fixed 48 dp tall with 16 dp of side padding, and its children are centred
        // vertically.
        Row(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // With a null content description the icon is treated as decorative, so the hint text
            // is what accessibility services read.
            Icon(painterResource(R.drawable.ic_search), null, tint = ObronixTheme.colors.textSecondary)
            // weight(1f) gives the hint all the width the icon and content leave, which pushes
            // content to the far end. With empty content the hint stretches to the edge.
            Text(stringResource(R.string.search_hint), Modifier.padding(horizontal = 8.dp).weight(1f), color = ObronixTheme.colors.textSecondary)
            // content runs in this RowScope, so it may use weight or align.
            content()
        }
    }
}

/** A top bar of [backgroundColor] raised by [elevation] dp, holding the [content] row. */
@Composable
fun SimpleTopAppBar(
    backgroundColor: Color,
    elevation: Int,
    content: @Composable RowScope.() -> Unit,
) {
    // An elevation of 4 becomes 4.dp; content is laid out in TopAppBar's own row.
    TopAppBar(backgroundColor = backgroundColor, elevation = elevation.dp, content = content)
}
