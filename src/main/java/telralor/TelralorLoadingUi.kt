package telralor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The reading tracker's loading state (app.adhan2.ScreenContent kind 9): a spinner; a tap hands on [onClick]. */
@Composable
fun TelralorLoadingUi(onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
