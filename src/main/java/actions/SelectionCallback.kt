package actions

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import telralor.TelralorViewModel

/**
 * The reading tracker form's reminder switch (kind 6, written from its caller, the first commit's
 * telralor.TelralorContentRenderer): the form's reminders are turned on or off, and turning them on
 * without the notification permission puts true in [permissionDialog], whose dialog asks for it.
 */
@OptIn(ExperimentalPermissionsApi::class)
class SelectionCallback(val permissionState: PermissionState, val viewModel: TelralorViewModel, val permissionDialog: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(enabled: Any?) {
        viewModel.setReminderEnabled(enabled as Boolean)
        if (enabled && !permissionState.status.isGranted) (permissionDialog as MutableState<Any?>).value = true
    }
}
