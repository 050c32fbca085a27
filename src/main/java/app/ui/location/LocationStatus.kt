/*
 * Picks one of three indicators from the location job's result, and only the failure form can be
 * tapped to retry.
 */
package app.ui.location

import androidx.compose.foundation.clickable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.result.Chapter
import app.result.Failure
import app.result.LoadingState
import app.result.Success
import app.sync.PermissionState
import ir.obronix.android.R

/**
 * The location job's state beside the automatic-location switch: a spinner while it runs, a check
 * once the place is found, a retry button when it failed; nothing before any run.
 */
@Composable
fun LocationStatus(modifier: Modifier, receivingLocation: Chapter, onRetryGetLocation: () -> Unit) {
    // The branches are tried in order, and a Chapter that matches none of them draws nothing.
    when {
        receivingLocation is LoadingState -> CircularProgressIndicator(modifier)
        // A Success whose value is anything other than PermissionState.Success skips this branch
        // and falls to the retry icon below.
        receivingLocation is Success && receivingLocation.value == PermissionState.Success ->
            Icon(painterResource(R.drawable.ic_check), stringResource(R.string.message_success_getting_location), modifier)
        receivingLocation is Success || receivingLocation is Failure ->
            Icon(painterResource(R.drawable.ic_refresh), stringResource(R.string.message_failed_getting_location), modifier.clickable(onClick = onRetryGetLocation))
    }
}
