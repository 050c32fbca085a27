package book

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The control sheet's close icon (app.adhan2.ScreenContent kind 19). */
val controlButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(ir.obronix.android.R.drawable.ic_close), null)
}
