package telralor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.TopBar
import ir.obronix.android.R

/**
 * The reading tracker's loading state (app.adhan2.ScreenContent kind 9): its back bar, whose back
 * runs [onClick], over a progress indicator while the plan loads.
 */
@Composable
fun TelralorLoadingUi(onClick: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = stringResource(R.string.telralor_quran),
            variant = 5,
            backIcon = painterResource(R.drawable.ic_back_navigation),
            onClickBack = onClick,
        )
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
