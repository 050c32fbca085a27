/*
 * Suspending handlers that show one snackbar per event through the given scaffold state's snackbar
 * host. Each handler returns only when showSnackbar returns, so the flow collectors that call them
 * handle events one at a time. Each when has a single branch matching the parameter's own type, so
 * every event takes that branch.
 */
package adhan.ui

import android.content.Context
import app.downloadmanager.DownloadErrorMessage
import app.muezzin.ChooseMuezzinEvent
import ir.obronix.android.R
import y0.d4

internal suspend fun showReminderNotDownloadedError(
    context: Context,
    scaffoldState: d4,
    event: ChooseAdhanReminderEvent
) {
    when (event) {
        is ChooseAdhanReminderEvent -> {
            val message = context.getString(R.string.choose_adhan_reminder_not_downloaded_error_message)
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }
}

internal suspend fun showDownloadError(
    context: Context,
    scaffoldState: d4,
    event: DownloadErrorMessage
) {
    when (event) {
        is DownloadErrorMessage -> {
            // The download message comes from the event's own resource id, while the two
            // not-downloaded handlers use fixed resources.
            val message = context.getString(event.messageRes)
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }
}

internal suspend fun showMuezzinNotDownloadedError(
    context: Context,
    scaffoldState: d4,
    event: ChooseMuezzinEvent
) {
    when (event) {
        is ChooseMuezzinEvent -> {
            val message = context.getString(R.string.choose_muezzin_not_downloaded_error_message)
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }
}
