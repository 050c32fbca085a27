package app.adhan2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.obronix.android.R

/** The home button's icon (ScreenContent kind 0): the home tab's icon. */
val homeButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_home), stringResource(R.string.home))
}
