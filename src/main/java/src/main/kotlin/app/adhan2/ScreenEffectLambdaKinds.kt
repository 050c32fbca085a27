package app.adhan2

import androidx.compose.runtime.State
import app.di.AppUiState
import app.di.AppViewModel
import app.di.OpenUpdateDialog
import app.di.UpdateDialogDismissed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.navigation.NavController as AppNavigator

/**
 * The part of ScreenEffectLambda.kt that is built: its kind 1, MainContent's effect that opens the
 * update and changelog sheets for AppViewModel's dialog event. ScreenEffectLambda.kt, out of the
 * build, holds the whole class: its other kinds are the home's effects (HomeScreen.kt holds them)
 * and a receiver registration; when it comes in, this file goes. The app navigator here is the
 * NavController (as MainActivity names it), whose sheets are its dialog destinations.
 */
class ScreenEffectLambda(
    val kind: Int,
    val source: Any,
    val dependency: Any,
    val extra: Any?,
) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val controller = dependency as AppNavigator
                val vm = extra as AppViewModel
                val event = (source as State<AppUiState>).value
                val d = event.updateStatus
                if (d != null) {
                    if (d is OpenUpdateDialog) {
                        controller.navigate("update_bottom_sheet/" + d.isForce)
                    } else if (d == UpdateDialogDismissed.cancelled) {
                        controller.navigate("changelog_bottom_sheet")
                    } else {
                        if (d != UpdateDialogDismissed.dismissed) {
                            // Any dialog event other than an update dialog, cancelled or dismissed
                            // fails here instead of being ignored.
                            throw NoWhenBranchMatchedException()
                        }
                        val sheet = controller.currentBackStackEntry
                        // Goes back only when the update sheet is on top, so dismissing never pops
                        // an unrelated sheet.
                        if (sheet?.destination?.route == "update_bottom_sheet/{counter}") {
                            controller.popBackStack()
                        }
                    }
                    // The event is cleared after it is handled, so the same dialog event is not
                    // acted on again.
                    val mutable = vm.uiState as MutableStateFlow<AppUiState>
                    var value: AppUiState
                    do {
                        value = mutable.value
                    } while (!mutable.compareAndSet(value, value.copy(updateStatus = null)))
                }
            }
            else -> error("ScreenEffectLambda kind $kind stands in ScreenEffectLambda.kt, out of the build")
        }
    }
}
