/*
 * Runs one of four suspend effects chosen by kind; source, dependency and extra are cast to
 * different types per branch, so each kind needs its matching arguments or the casts throw. Kind 0
 * restarts mention counter observation for a date, kind 1 turns a pending dialog event into
 * navigation, kind 2 completes stale chapter selections, and other kinds register a broadcast
 * receiver.
 */
package app.adhan2

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.adhan.MentionCounterFlow
import calendar.CalendarDate
import app.compat.ReceiverCompat
import app.data.dao.HistoryDao
import app.db.CloseUtils
import app.di.AppUiState
import app.di.AppViewModel
import app.di.OpenUpdateDialog
import app.di.UpdateDialogDismissed
import app.navigation.ChapterItem
import app.navigation3.AppNavigator
import app.quran.queries.BottomNavigationState
import app.receiver.BroadcastReceiverHolder
import app.result.Success
import com.google.android.gms.internal.measurement.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class ScreenEffectLambda(
    val kind: Int,
    val source: Any,
    val dependency: Any,
    val extra: Any?,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = extra as HomeViewModel
                val date = source as CalendarDate
                val job = dependency as Ref.ObjectRef<Job?>
                // Cancels the previous date's collector before replacing it, so one counter flow
                // per Ref stays active.
                job.element?.cancel()
                val count = k3_2.D(0, date.julianDay)
                val flow = CloseUtils.createFlow(
                    (vm.dailyMentionDao.dao as HistoryDao).database,
                    arrayOf("mention_counter"),
                    DbQuery(date.julianDay, 6),
                )
                // Each emission of the mention_counter query flow goes through HomeFlowLambda kind
                // 3; the new Job is stored back in the Ref for the next cancellation.
                job.element = MentionCounterFlow(flow, date.julianDay)
                    .onEach { HomeFlowLambda(vm, 3).invokeSuspend(it) }
                    .launchIn(vm.viewModelScope)
                val state = vm.uiState
                var value: HomeUiState
                // Compare-and-set retry loop: if uiState changes between read and write, the copy
                // is rebuilt from the fresh value, keeping concurrent updates.
                do {
                    value = state.value
                } while (!state.compareAndSet(value, value.copy(mentionCount = Success(count))))
            }
            1 -> {
                val navigator = dependency as AppNavigator
                val vm = extra as AppViewModel
                val event = (source as MutableState<AppUiState>).value
                val d = event.dialogEvent
                if (d != null) {
                    val controller = navigator.controller
                    if (d is OpenUpdateDialog) {
                        controller.navigateTo("update_bottom_sheet/" + d.isForce)
                    } else if (d == UpdateDialogDismissed.cancelled) {
                        controller.navigateTo("changelog_bottom_sheet")
                    } else {
                        if (d != UpdateDialogDismissed.dismissed) {
                            throw NoWhenBranchMatchedException()
                        }
                        val sheet = controller.bottomSheetNavigator.currentSheet()
                        // Back navigation happens only when the update sheet is the one on top, so
                        // dismissing does not close an unrelated sheet.
                        if (sheet?.destination?.route == "update_bottom_sheet/{counter}") {
                            controller.navigateBack()
                        }
                    }
                    // dialogEvent is cleared after handling, so the next run of this branch finds
                    // null and does nothing.
                    val mutable = vm.uiState
                    var value: AppUiState
                    do {
                        value = mutable.value
                    } while (!mutable.compareAndSet(value, value.copy(dialogEvent = null)))
                }
            }
            2 -> {
                val selected = (source as MutableState<Set<ChapterItem>>).value
                val navigator = dependency as BottomNavigationState
                val keep = extra as Collection<ChapterItem>
                for (item in selected) {
                    // An item is completed only if it is neither among the current destinations
                    // nor in keep; e.g. selected {A, B}, destinations [A] and empty keep complete
                    // only B.
                    if (!(navigator.routeSelector.destinations.flow.value as List<ChapterItem>).contains(item) && !keep.contains(item)) {
                        navigator.routeSelector.complete(item)
                    }
                }
            }
            else -> {
                val filter = extra as IntentFilter
                val receiver = dependency as BroadcastReceiverHolder
                val context = source as Context
                // On API 33 and above registration goes through ReceiverCompat; older versions use
                // the plain Context call.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverCompat.register(context, receiver, filter)
                } else {
                    context.registerReceiver(receiver, filter)
                }
            }
        }
    }
}
