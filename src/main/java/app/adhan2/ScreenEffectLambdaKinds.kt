/*
 * One suspend block whose kind decides which effect it runs. The three captured values are untyped
 * and each kind casts them to its own types, so a mismatch fails with ClassCastException. Invoked
 * as a flow collector's start action, it opens a coroutineScope and delegates to invokeSuspend.
 * Kinds 0 and 1 write back to a view model's state through compareAndSet loops, and kind 3
 * registers a receiver; other kinds throw IllegalStateException.
 */
package app.adhan2

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.adhan.MentionCounterFlow
import app.db.CloseUtils
import app.result.Success
import calendar.CalendarDate
import calendar.weekDayOf
import app.di.AppUiState
import app.di.AppViewModel
import app.di.OpenUpdateDialog
import app.di.UpdateDialogDismissed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.compat.ReceiverCompat
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import android.content.BroadcastReceiver as BroadcastReceiverHolder
import androidx.navigation.NavController as AppNavigator
import kotlin.jvm.internal.Ref

/**
 * The part of ScreenEffectLambda.kt that is built: its kind 0, HomeViewModel's collector of the
 * day's mention count (the `mention_counter` row of the date's Julian day, AdhanDbTask's kind 6,
 * into dailyMentionCounter through StateUpdateLambda's kind 3; the day's mention picture, its
 * weekday from Saturday, as dailyMentionImageResource), and its kind 1, MainContent's effect that
 * opens the update and changelog sheets for AppViewModel's dialog event, and its kind 3,
 * TimeChangeMonitor's start of its broadcast flow (the receiver registered). ScreenEffectLambda.kt,
 * out of the build, holds the whole class: its kind 2 (a selection's completion) waits on classes
 * that stand nowhere; when it comes in, this file goes. The app navigator here is the
 * NavController (as MainActivity names it), whose sheets are its dialog destinations.
 */
class ScreenEffectLambda(
    val kind: Int,
    val source: Any,
    val dependency: Any,
    val extra: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The compiled Java's form: the captured values, the continuation, then the kind. */
    constructor(source: Any, dependency: Any, extra: Any?, continuation: Continuation<*>?, kind: Int) : this(kind, source, dependency, extra)

    /** As a flow's start action (kind 3). */
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope { invokeSuspend(this) }

    /**
     * None of the kinds launch in the given scope, so the coroutineScope in invoke returns as soon
     * as this function does; kind 0's collector runs on the view model's scope instead.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // For kind 0, extra is the view model, source is the date, and dependency holds
                // the job of the running collector.
                val vm = extra as HomeViewModel
                val date = source as CalendarDate
                val job = dependency as Ref.ObjectRef<Job?>
                // Cancelling the previous collector first keeps only one counter flow alive when
                // the date changes.
                job.element?.cancel()
                // Despite its name, count is the weekday index from weekDayOf, not a mention
                // count; it becomes the Success value of dailyMentionImageResource below.
                val count = weekDayOf(date.julianDay)
                // createFlow gets the database, the single table name to watch and the task for
                // this Julian day, and MentionCounterFlow then wraps it with that same day.
                val flow = CloseUtils.createFlow(
                    vm.dailyMentionDao.database,
                    arrayOf("mention_counter"),
                    AdhanDbTask(date.julianDay, 6),
                )
                // The new job is stored so the next date change can cancel it.
                job.element = MentionCounterFlow(flow, date.julianDay)
                    .onEach { (StateUpdateLambda(vm, null, 3) as suspend (Any?) -> Unit)(it) }
                    .launchIn(vm.viewModelScope)
                val state = vm.uiState
                var value: HomeUiState
                // Compare-and-set retry loop: a concurrent update made between the read and the
                // write forces a re-read, so no other field is overwritten.
                do {
                    value = state.value
                } while (!state.compareAndSet(value, value.copy(dailyMentionImageResource = Success(count))))
            }
            // For kind 1, source is the app state, dependency is the navigator and extra is the
            // view model.
            1 -> {
                val controller = dependency as AppNavigator
                val vm = extra as AppViewModel
                // The status is read once here, and every branch below acts on this single value.
                val event = (source as State<AppUiState>).value
                val d = event.updateStatus
                // A null status means no dialog event is pending, so nothing is navigated and
                // nothing is cleared.
                if (d != null) {
                    if (d is OpenUpdateDialog) {
                        // The force flag becomes the route's last segment; for example, isForce
                        // true gives update_bottom_sheet/true, which fits the
                        // update_bottom_sheet/{counter} pattern checked below.
                        controller.navigate("update_bottom_sheet/" + d.isForce)
                    } else if (d == UpdateDialogDismissed.cancelled) {
                        // A cancelled update leads to the changelog sheet instead of the update
                        // sheet.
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
                    // The cast above requires uiState to be a MutableStateFlow at runtime; the
                    // loop then retries until null is written without dropping a concurrent change
                    // to other fields.
                    var value: AppUiState
                    do {
                        value = mutable.value
                    } while (!mutable.compareAndSet(value, value.copy(updateStatus = null)))
                }
            }
            // For kind 3, the context, receiver and filter come from source, dependency and extra,
            // in that order.
            3 -> {
                val filter = extra as IntentFilter
                val receiver = dependency as BroadcastReceiverHolder
                val context = source as Context
                // From API 33 registration goes through ReceiverCompat, since that level requires
                // receivers to declare whether they are exported.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverCompat.register(context, receiver, filter)
                } else {
                    // Below API 33, the plain registerReceiver call is used, without an export
                    // flag.
                    context.registerReceiver(receiver, filter)
                }
            }
            else -> error("ScreenEffectLambda kind $kind stands in ScreenEffectLambda.kt, out of the build")
        }
    }
}
