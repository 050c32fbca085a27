/*
 * Implements three unrelated callbacks in one class, chosen by kind. Kind 0 fills a lazy list with
 * one composable item per paged search result, kind 1 handles each alarm screen action, and any
 * other kind snaps a released slider thumb to its nearest tick. The seven untyped fields hold each
 * kind's inputs and are cast back on every invoke, so each input must sit in the slot that its
 * branch reads. changesJob is the only mutable state, and only kind 1 uses it.
 */
package app.search.ui2

import androidx.lifecycle.AppActionCoroutine
import adhan.AdjustLevel
import adhan.AlarmAction
import adhan.AlarmEvent
import adhan.AlarmViewModel
import adhan.ClearSelection
import adhan.OpenAlarmSettings
import adhan.ScheduleAlarm
import adhan.SelectAlarm
import adhan.SetAlarmTime
import adhan.ToggleAlarm
import app.adhan.TaskCoroutine
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.content.AdhanType
import app.platform.BaseDecoder
import settings.LevelCoroutine
import slider.SliderDragState
import slider.SliderSettleCoroutine
import timing.AlarmTimeCoroutine
import tracking.SearchTracker

class SearchSceneLambda : (Any?) -> Unit {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    private var changesJob: Job? = null

    /**
     * This is the general constructor, used for kind 0 and the slider kind; here seventh must be a
     * function or null.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Function<*>?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The count is read when the list content is built, so the list shows as many rows
                // as the paging items report at that moment, placeholders included.
                val results = first as LazyPagingItems<SearchResult>
                val onNavigate = second as (Any?) -> Unit
                val pageTracker = third as SearchTracker
                val state = fourth as SearchState
                val tracker = fifth as SearchTracker
                val onTitleLongClick = sixth as (Any?, Any?) -> Unit
                val onItemOpen = seventh as (Any?, Any?) -> Unit
                val listScope = arg as LazyListScope
                val count = results.itemCount
                // One renderer instance serves every row and picks each row's data by the index
                // the lazy list passes in.
                val itemContent = SearchResultItemLambda(
                    results,
                    onNavigate,
                    pageTracker,
                    state,
                    tracker,
                    onTitleLongClick,
                    onItemOpen,
                )
                // composableLambdaInstance wraps the renderer so that the lazy list can call it as
                // composable item content under its own group key.
                listScope.items(
                    count,
                    itemContent = composableLambdaInstance(1619845008, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            // Handles one alarm screen action. Branches that change alarms launch work on the view
            // model scope, while selection, settings and back call into the UI at once.
            1 -> {
                val viewModel = first as AlarmViewModel
                val context = third as Context
                val notificationsEnabled = fourth as MutableState<Boolean>
                val openSettings = fifth as KFunction<*>
                val onSelect = second as (Any?) -> Unit
                val onBack = sixth as () -> Unit
                val permissionRequestType = seventh as MutableState<AdhanType?>
                val action = arg as AlarmAction
                if (action is ScheduleAlarm) {
                    val type = action.type
                    val minutes = action.minutes
                    // launch returns before the coroutine runs, so the broadcast below goes out
                    // without waiting for the schedule to finish.
                    viewModel.viewModelScope.launch(block = TaskCoroutine(viewModel, type, minutes, null))
                    // Notifies the app's own midnight receiver.
                    val intent = Intent("ir.obronix.android.action.MIDNIGHT_TRIGGER")
                    intent.setPackage(context.packageName)
                    context.sendBroadcast(intent)
                } else if (action is ToggleAlarm) {
                    val type = action.type
                    // Only enabling is gated. When the alarm is off and either the permission
                    // check fails or notifications are disabled, the type is stored in
                    // permissionRequestType and nothing is scheduled. Turning an alarm off always
                    // goes ahead.
                    if (!action.currentlyEnabled &&
                        (!BaseDecoder.isPermitted(context, null) || !notificationsEnabled.value)
                    ) {
                        permissionRequestType.value = type
                    } else {
                        viewModel.viewModelScope.launch(block = AlarmUpdateCoroutine(viewModel, type, null, 2))
                        val intent = Intent("ir.obronix.android.action.MIDNIGHT_TRIGGER")
                        intent.setPackage(context.packageName)
                        context.sendBroadcast(intent)
                        val changes = viewModel.repository.changes
                        val onChange = AppActionCoroutine(19, viewModel, null)
                        // Each successful toggle replaces the previous collector on the repository
                        // changes, and the latest stays active until the view model scope ends.
                        changesJob?.cancel()
                        changesJob = changes.onEach(onChange).launchIn(viewModel.viewModelScope)
                    }
                } else if (action is OpenAlarmSettings) {
                    (openSettings as () -> Unit).invoke()
                } else if (action is ClearSelection) {
                    // ClearSelection passes null to onSelect, while SelectAlarm passes the chosen
                    // value.
                    onSelect(null)
                } else if (action is AdjustLevel) {
                    val level = action.level
                    viewModel.viewModelScope.launch(block = LevelCoroutine(viewModel, level, null, 3))
                } else if (action == AlarmEvent.Back) {
                    onBack()
                } else if (action == AlarmEvent.Refresh) {
                    viewModel.viewModelScope.launch(block = AlarmUpdateCoroutine(3, viewModel, null))
                } else if (action is SelectAlarm) {
                    onSelect(action.value)
                } else {
                    // Every action not matched above must be SetAlarmTime; any other subtype
                    // throws NoWhenBranchMatchedException instead of being ignored.
                    if (action !is SetAlarmTime) {
                        throw NoWhenBranchMatchedException()
                    }
                    val type = action.type
                    val offset = action.offset
                    viewModel.viewModelScope.launch(block = AlarmTimeCoroutine(viewModel, type, offset, null, 2))
                }
            }
            else -> {
                // Runs on thumb release with the fling velocity as arg. minPx and maxPx are read
                // from their refs at that moment, so the latest track bounds are used.
                val rawOffset = first as MutableFloatState
                val tickFractions = second as List<Float>
                val minPx = third as Ref.FloatRef
                val maxPx = fourth as Ref.FloatRef
                val scope = fifth as CoroutineScope
                val dragState = sixth as SliderDragState
                val onValueChangeFinished = seventh as (() -> Unit)?
                val velocity = arg as Float
                val current = rawOffset.floatValue
                val start = minPx.element
                val end = maxPx.element
                // Picks the tick whose position lies closest to the released thumb.
                var closest: Float?
                if (tickFractions.isEmpty()) {
                    closest = null
                } else {
                    closest = tickFractions[0]
                    var minDistance = abs(lerp(start, end, closest) - current)
                    val lastIndex = tickFractions.lastIndex
                    // With a single tick the loop is skipped and that tick is the answer.
                    if (1 <= lastIndex) {
                        var i = 1
                        while (true) {
                            val candidate = tickFractions[i]
                            val distance = abs(lerp(start, end, candidate) - current)
                            // The strict comparison keeps the earlier tick on a tie. For example,
                            // with bounds 0 to 200, ticks 0, 0.5 and 1, and the thumb at 130, the
                            // positions 0, 100 and 200 give distances 130, 30 and 70, so 0.5 wins
                            // and the target is 100.
                            if (minDistance.compareTo(distance) > 0) {
                                closest = candidate
                                minDistance = distance
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // With no ticks the target equals the current offset, so no settle animation
                // starts.
                val target = if (closest != null) lerp(start, end, closest) else current
                // Exact equality means the thumb already sits on the target. The finished callback
                // then fires only when no drag is in progress; otherwise nothing happens.
                if (current == target) {
                    if (!dragState.draggingState.value && onValueChangeFinished != null) {
                        onValueChangeFinished()
                    }
                } else {
                    // Otherwise the settle coroutine moves the thumb from current to target,
                    // starting at the release velocity, and is handed onValueChangeFinished.
                    scope.launch(
                        block = SliderSettleCoroutine(dragState, current, target, velocity, onValueChangeFinished, null),
                    )
                }
            }
        }
    }

    /**
     * This is the kind 1 constructor. Its seventh value is a MutableState, which the general
     * constructor's Function<*>? parameter does not accept. The fields are filled in the slots
     * that the kind 1 branch reads, with onSelect in second and context in third.
     */
    constructor(
        viewModel: AlarmViewModel,
        context: Context,
        notificationsEnabled: MutableState<Boolean>,
        openSettings: KFunction<*>,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        permissionRequestType: MutableState<AdhanType?>,
    ) {
        kind = 1
        first = viewModel
        third = context
        fourth = notificationsEnabled
        fifth = openSettings
        second = onSelect
        sixth = onBack
        seventh = permissionRequestType
    }
}
