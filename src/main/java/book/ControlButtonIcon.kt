package book

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ir.obronix.android.R

/** The book screen's control button icon (app.adhan2.ScreenContent kind 19): the audio controls' icon. */
val controlButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_music_note), contentDescription = null)
}
