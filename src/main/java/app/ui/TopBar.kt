/*
 * Passes ScreenContent's call on to the app's top app bar, turning the integer variant back into a
 * TextAlign by matching hash codes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.component.ObronixTopAppBar

/**
 * A screen's top bar as app.adhan2.ScreenContent calls it: the app's [ObronixTopAppBar] with
 * [title], its alignment as TextAlign's value ([variant]: 5 is Start, the screens' back bars;
 * Center when none is given) and a back button drawing [backIcon] that runs [onClickBack].
 */
@Composable
fun TopBar(
    title: String,
    variant: Int = TextAlign.Center.hashCode(),
    backIcon: Painter,
    contentDescription: String? = null,
    onClickBack: () -> Unit,
) {
    // A variant that matches no TextAlign makes first throw NoSuchElementException. The default,
    // Center's hash, always matches.
    ObronixTopAppBar(
        title = title,
        titleAlign = TextAlign.values().first { it.hashCode() == variant },
        navigationIcon = backIcon,
        navigationContentDescription = contentDescription,
        onNavigationClick = onClickBack,
    )
}
