/*
 * Passes the title and the back callback to the shared top app bar, with a start-aligned title and
 * an arrow-back icon that has no content description.
 */
package app.ui.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.component.ObronixTopAppBar
import ir.obronix.android.R

/** A screen's top bar: its [title] and a back button. */
@Composable
fun ObronixTopBar(title: String, onBackClick: () -> Unit) {
    ObronixTopAppBar(
        title = title,
        titleAlign = TextAlign.Start,
        navigationIcon = painterResource(R.drawable.ic_arrow_back),
        navigationContentDescription = null,
        onNavigationClick = onBackClick,
    )
}
