package app.audio

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.obronix.android.R

/** The event's button icon (app.adhan2.ScreenContent kind 3): the invite (share) icon of the event's bar. */
val eventButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_share), stringResource(R.string.label_invite_friend))
}

/** The download manager's button (app.adhan2.ScreenContent kind 4): its icon, [onClick] opening it. */
@Composable
fun DownloadManagerUi(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_download), stringResource(R.string.label_download_manager))
    }
}
