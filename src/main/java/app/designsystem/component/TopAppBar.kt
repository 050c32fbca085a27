package app.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The app's top bar: a navigation button (enabled only with an icon), the title taking the free
 * width, the actions, and a divider below them.
 */
@Composable
fun ObronixTopAppBar(
    title: String,
    titleAlign: TextAlign,
    modifier: Modifier = Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    elevation: Dp = 0.dp,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        Column(modifier) {
            Row(
                modifier = Modifier.fillMaxWidth().background(ObronixTheme.colors.background).height(64.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onNavigationClick ?: {}, enabled = navigationIcon != null) {
                    if (navigationIcon != null) {
                        Icon(navigationIcon, navigationContentDescription, tint = ObronixTheme.colors.textPrimary)
                    }
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = ObronixTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = titleAlign,
                    style = ObronixTheme.typography.h2,
                )
                Row(
                    modifier = Modifier.widthIn(min = 48.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    actions?.invoke(this)
                }
            }
            Divider(color = ObronixTheme.colors.divider, thickness = 2.dp)
        }
    }
}

/**
 * [ObronixTopAppBar] in its compiled form, as the restored callers call it: the title's alignment
 * as TextAlign's value, the elevation in dp; a null modifier is the default one.
 */
fun ObronixTopAppBar(
    title: String, titleAlign: Int, modifier: Modifier?, navigationIcon: Painter?, navigationContentDescription: String?,
    elevation: Float, onNavigationClick: (() -> Unit)?, actions: Function3<RowScope, Composer, Int, Any?>?,
    composer: Composer, changed: Int, default: Int,
) = composeIn(composer) {
    ObronixTopAppBar(
        title, TextAlign.values().first { it.hashCode() == titleAlign }, modifier ?: Modifier, navigationIcon,
        navigationContentDescription, elevation.dp, onNavigationClick, actions?.composable(),
    )
}
