/*
 * Holds two small composable pieces, neither with state of its own. One is the download manager's
 * top bar, whose back arrow runs the caller's callback. The other is a close icon kept in a value,
 * so it can be passed wherever a composable lambda is expected.
 */
package app.audio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.component.ObronixTopAppBar
import ir.obronix.android.R

/**
 * The download manager's bar as app.adhan2.ScreenContent (kind 4) draws it: its title and a back
 * button that runs [onClick].
 */
@Composable
fun DownloadManagerUi(onClick: () -> Unit) {
    // The title aligns to the start, and the back icon carries no content description.
    ObronixTopAppBar(
        title = stringResource(R.string.label_download_manager),
        titleAlign = TextAlign.Start,
        navigationIcon = painterResource(R.drawable.ic_arrow_back),
        navigationContentDescription = null,
        onNavigationClick = onClick,
    )
}

/** The event screen's close button icon (app.adhan2.ScreenContent kind 3), as EventScreenKt draws it. */
val eventButtonIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(painterResource(R.drawable.ic_close), contentDescription = null)
}
