package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.component.ObronixTopAppBar

/**
 * A screen's back bar as app.adhan2.ScreenContent draws it: the app's top bar ([ObronixTopAppBar])
 * with [title] aligned by [variant] (TextAlign's value: 5 is Start, as every other caller passes),
 * [backIcon] as its navigation icon, described by [contentDescription], and [onClickBack] on it.
 */
@Composable
fun TopBar(
    title: String,
    variant: Int = 5,
    backIcon: Painter,
    contentDescription: String? = null,
    onClickBack: () -> Unit,
) {
    ObronixTopAppBar(
        title = title,
        titleAlign = TextAlign.values().first { it.hashCode() == variant },
        navigationIcon = backIcon,
        navigationContentDescription = contentDescription,
        onNavigationClick = onClickBack,
    )
}
