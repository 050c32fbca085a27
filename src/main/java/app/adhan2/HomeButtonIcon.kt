package app.adhan2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ir.obronix.android.R

/** The home button's icon (ScreenContent kind 0). */
val homeButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_home), contentDescription = null)
}
