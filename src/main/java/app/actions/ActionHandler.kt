/*
 * Packs many no-argument callbacks into one Function0, where the integer kind picks which action
 * runs on the captured receiver when it is invoked. The secondary constructors fix kind 0 for
 * navigating up, a HomeViewModel variant as the kind, and kind 25 for focus invalidation; every
 * other kind comes in through the primary constructor. Most branches cast the receiver and then
 * update one of its state flows, launch a coroutine in its viewModelScope or call one method.
 * Larger branches start and stop compass sensors, delete a chapter's local file, dispatch focus
 * events after an invalidation, and step a Persian calendar by month.
 */
package app.actions

import ui.adhan.AdhanAlarmViewModel
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.visitAncestors
import androidx.lifecycle.viewModelScope
import app.quran.queries.BottomNavigationState
import calendar.CalendarDate
import calendarsystem.CalendarType
import app.calendar.ui.CalendarViewModel
import compass.CompassTracker
import compass.SensorCallback
import downloads.DownloadBlock
import downloads.DownloadManager
import app.adhan2.HomeViewModel
import app.adhan2.SyncCoroutineLambda
import java.io.File
import telralor.TelralorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadState
import loading.LoadStatus
import app.book.Refreshable
import navigation.AppNavigator
import app.book2.BookReaderViewModel
import adhan.ui.AdhanReminderViewModel
import app.search.ui2.BookSearchViewModel2
import search.SearchBlock
import session.SessionHolder
import settings.SettingsStore
import app.quran.range.PrefetchSuspendLambda
import app.quran.range.SurahViewModel
import app.tasks.SuspendBlock

/**
 * kind is the only value invoke reads to choose a branch; the other arguments go to
 * FunctionReferenceImpl as the reference's receiver, owner class, name and JVM signature, and they
 * do not affect which code runs.
 */
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    constructor(o: Any?) : this(0, o, AppNavigator::class.java, "navigateUp", "navigateUp()Z", 0, 0)

    /**
     * variant is stored unchanged as kind, so variant 4 or 5 runs the matching flag read, and any
     * other variant runs the branch of that number.
     */
    constructor(vm: HomeViewModel, variant: Int) : this(
        0,
        vm,
        HomeViewModel::class.java,
        when (variant) {
            4 -> "readDashboardItemsFlag"
            5 -> "readTelralorIconFlag"
            else -> "hideNewThemeAlert"
        },
        when (variant) {
            4 -> "readDashboardItemsFlag()V"
            5 -> "readTelralorIconFlag()V"
            else -> "hideNewThemeAlert()V"
        },
        0,
        variant,
    )

    /**
     * Kind 25 runs the focus dispatch branch with this manager as the receiver.
     */
    constructor(o: FocusInvalidationManager) : this(
        0,
        o,
        FocusInvalidationManager::class.java,
        "invalidateNodes",
        "invalidateNodes()V",
        0,
        25,
    )

    /**
     * The receiver must have the type that its kind's branch casts to, or a ClassCastException is
     * thrown; any kind outside 0..28 falls through to cancelling the adhan scheduler.
     */
    override fun invoke(): Any? = when (kind) {
        // Returns navigateUp's Boolean itself; kinds 13 and 14 likewise return their call's value,
        // and every other branch returns Unit.
        0 -> (receiver as AppNavigator).navigateUp()
        1 -> {
            val vm = receiver as Refreshable
            // tryEmit does not suspend, which matters because invoke is not a suspend function; it
            // pushes a non-loading idle state.
            vm.loadState.tryEmit(LoadState(false, LoadStatus.Idle))
            Unit
        }
        2 -> {
            val vm = receiver as Refreshable
            vm.loadState.tryEmit(LoadState(false, LoadStatus.Idle))
            Unit
        }
        3 -> {
            val vm = receiver as HomeViewModel
            // Launching in viewModelScope ties the work to the view model, so it is cancelled once
            // the view model is cleared.
            vm.viewModelScope.launch(block = SyncCoroutineLambda(vm, null, 2))
            Unit
        }
        4 -> { (receiver as HomeViewModel).readDashboardItemsFlag(); Unit }
        5 -> { (receiver as HomeViewModel).readTelralorIconFlag(); Unit }
        6 -> { (receiver as BottomNavigationState).navController.navigateUp(); Unit }
        7 -> { (receiver as AdhanReminderViewModel).audioPlayer.release(); Unit }
        8 -> {
            val vm = receiver as TelralorViewModel
            // update applies the copy atomically and retries if another writer changes the state
            // first, so a concurrent toggle is not lost.
            vm.uiState.update { it.copy(isFajrReminderEnabled = !it.isFajrReminderEnabled) }
            Unit
        }
        9 -> {
            val vm = receiver as TelralorViewModel
            vm.uiState.update { it.copy(isDhuhrReminderEnabled = !it.isDhuhrReminderEnabled) }
            Unit
        }
        10 -> {
            val vm = receiver as TelralorViewModel
            vm.uiState.update { it.copy(isAsrReminderEnabled = !it.isAsrReminderEnabled) }
            Unit
        }
        11 -> {
            val vm = receiver as TelralorViewModel
            vm.uiState.update { it.copy(isMaghribReminderEnabled = !it.isMaghribReminderEnabled) }
            Unit
        }
        12 -> {
            val vm = receiver as TelralorViewModel
            vm.uiState.update { it.copy(isIshaReminderEnabled = !it.isIshaReminderEnabled) }
            Unit
        }
        13 -> (receiver as SettingsStore).load()
        14 -> (receiver as SessionHolder).accessToken
        15 -> {
            val vm = receiver as BookSearchViewModel2
            vm.viewModelScope.launch(block = SuspendBlock(23, vm, null))
            Unit
        }
        16 -> {
            val vm = receiver as SurahViewModel
            vm.viewModelScope.launch(block = SearchBlock(5, vm, null))
            Unit
        }
        17 -> {
            val vm = receiver as SurahViewModel
            vm.viewModelScope.launch(block = PrefetchSuspendLambda(vm, null, 1))
            Unit
        }
        18 -> {
            val vm = receiver as DownloadManager
            vm.viewModelScope.launch(block = DownloadBlock(vm, null, 2))
            Unit
        }
        19 -> {
            val vm = receiver as DownloadManager
            vm.viewModelScope.launch(block = DownloadBlock(vm, null, 1))
            Unit
        }
        // Cancelling the manager's job stops any download work that runs under that job.
        20 -> { (receiver as DownloadManager).job.cancel(); Unit }
        21 -> {
            val tracker = receiver as CompassTracker
            val isListening = tracker.isListening
            // The isListening guard keeps repeated start calls from registering the same listener
            // twice.
            if (!isListening.value) {
                val sensors = tracker.sensors
                val positivePitch = SensorCallback(tracker, 0)
                val negativePitch = SensorCallback(tracker, 1)
                val sensorManager = sensors.sensorManager
                val packageManager = sensors.context.packageManager
                val listener = sensors.listener

                // If the device lacks a compass, nothing is registered and the UI state only
                // reports that the sensor is unavailable.
                if (!packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    tracker.state.update { it.copy(isSensorUnavailable = true) }
                } else {
                    // a compass heading needs both the magnetic field and the accelerometer
                    for (type in intArrayOf(Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER)) {
                        // A sensor type with no default sensor is skipped silently, so only the
                        // other sensor may end up registered.
                        val defaultSensor = sensorManager.value.getDefaultSensor(type)
                        if (defaultSensor != null) {
                            sensorManager.value.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_UI)
                        }
                    }
                    // The two callbacks, built with the tracker and 0 or 1, are attached only in
                    // the branch where the compass feature exists.
                    listener.onPositivePitchDetected = positivePitch
                    listener.onNegativePitchDetected = negativePitch
                }
                // This is set even when the sensor is unavailable, so later start calls do nothing
                // until a stop call resets it.
                isListening.value = true
            }
            Unit
        }
        22 -> {
            val tracker = receiver as CompassTracker
            val isListening = tracker.isListening
            if (isListening.value) {
                val sensors = tracker.sensors
                val listener = sensors.listener
                // Callbacks are cleared before unregistering, so a late sensor event cannot reach
                // the tracker.
                listener.onPositivePitchDetected = null
                listener.onNegativePitchDetected = null
                sensors.sensorManager.value.unregisterListener(listener)
                isListening.value = false
            }
            Unit
        }
        23 -> {
            val vm = receiver as BookReaderViewModel
            // Only the first chapter is handled; an empty list or a null URL leaves everything
            // untouched.
            val chapter = vm.chapterState.chapters.value.firstOrNull()
            if (chapter != null) {
                val url = chapter.detail.url
                if (url != null) {
                    // the local copy is stored under the path that follows the storage prefix
                    val path = url.substringAfter("https://cdn.example/storage", url)
                    val fileStore = vm.fileStore
                    // delete's Boolean result is not checked, so a missing file passes without
                    // notice.
                    File(fileStore.baseDir, path).delete()
                }
            }
            Unit
        }
        24 -> { (receiver as BookReaderViewModel).isDialogVisible.value = false; Unit }
        25 -> {
            val manager = receiver as FocusInvalidationManager
            val focusTargetNodes = manager.focusTargetNodes
            val focusEventNodes = manager.focusEventNodes
            val focusOwner = manager.focusOwner
            val activeTarget = focusOwner.activeFocusTargetNode
            // The active target is read once here; the second read further down sees the state
            // after any invalidateFocus call.
            if (activeTarget == null) {
                // nothing is focused: every invalidated event node becomes inactive
                focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
            } else if (activeTarget.isAttached) {
                // Only a target that is in the invalidated set is re-evaluated, and it is
                // re-evaluated before its focus state is read below.
                if (focusTargetNodes.contains(activeTarget)) {
                    activeTarget.invalidateFocus()
                }

                // Captured after invalidation so that event nodes receive the updated state.
                val focusState = activeTarget.focusState
                var focusTargetCount = 0

                // 0x1400: focus target and focus event node kinds, 0x400: focus target kind
                activeTarget.visitAncestors(0x1400, includeSelf = true) { node ->
                    if ((node.kindSet and 0x400) != 0) {
                        // includeSelf makes the active target count as 1; each focus target passed
                        // further up adds one more.
                        focusTargetCount++
                    }
                    if (node is FocusEventModifierNode && focusEventNodes.contains(node)) {
                        // Example: an event node between the active target and the next target up
                        // sees count 1 and gets the target's own state; above that second target
                        // the count is 2, so it gets ActiveParent.
                        if (focusTargetCount <= 1) {
                            node.onFocusEvent(focusState)
                        } else {
                            // event nodes above the nearest focus target only see an active child
                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                        }
                        // Removing the node marks it handled, so the Inactive pass below skips it.
                        focusEventNodes.remove(node)
                    }
                }

                // remaining event nodes are not ancestors of the focused node
                focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
            }
            // The owner drops its focus when nothing holds focus any longer or when the root
            // reports Inactive.
            if (focusOwner.activeFocusTargetNode == null ||
                focusOwner.rootFocusNode.focusState == FocusStateImpl.Inactive
            ) {
                focusOwner.clearOwnerFocus()
            }
            // Both sets are emptied on every path, including an active target that is not
            // attached, whose event nodes then receive no event.
            focusTargetNodes.clear()
            focusEventNodes.clear()
            // Resetting the flag lets the next invalidation schedule a new run.
            manager.isInvalidationScheduled = false
            Unit
        }
        26 -> {
            val vm = receiver as CalendarViewModel
            with(vm) {
                // With no first visible date this branch does nothing.
                uiState.value.firstVisibleDate.value?.let {
                    val d = CalendarDate(CalendarType.PERSIAN, it.year, it.month, it.day)
                    // Moves the visible month forward by one; kind 27 is the same except that it
                    // moves back by one.
                    d.addMonths(1)
                    // last day of the target month, used to clamp the selected day
                    val calendar = CalendarViewModel.cloneDate(d)
                    calendar.setFields(day = 1)
                    calendar.addMonths(1)
                    calendar.addDays(-1)
                    val lastDay = calendar.day
                    // selectedDate must be non-null whenever a first visible date exists, or the
                    // !! throws.
                    val selectedDate = uiState.value.selectedDate.value!!
                    // The day comes from the selected date, clamped to the target month; for
                    // example, a selected day of 31 with a month ending on day 30 gives day 30.
                    d.setFields(day = minOf(selectedDate.day, lastDay))
                    // The target month is loaded before the clamped date is selected.
                    loadMonth(d.year, d.month)
                    selectDate(d)
                }
            }
            Unit
        }
        27 -> {
            val vm = receiver as CalendarViewModel
            with(vm) {
                uiState.value.firstVisibleDate.value?.let {
                    val d = CalendarDate(CalendarType.PERSIAN, it.year, it.month, it.day)
                    d.addMonths(-1)
                    // last day of the target month, used to clamp the selected day
                    val calendar = CalendarViewModel.cloneDate(d)
                    calendar.setFields(day = 1)
                    calendar.addMonths(1)
                    calendar.addDays(-1)
                    val lastDay = calendar.day
                    val selectedDate = uiState.value.selectedDate.value!!
                    d.setFields(day = minOf(selectedDate.day, lastDay))
                    loadMonth(d.year, d.month)
                    selectDate(d)
                }
            }

            Unit
        }
        28 -> {
            val vm = receiver as CalendarViewModel
            with(vm) {
                uiState.value.todayDate.value?.let {
                    // Jumps to today by selecting it and loading its month.
                    selectDate(CalendarDate(CalendarType.PERSIAN, it.year, it.month, it.day))
                    loadMonth(it.year, it.month)
                    // Flipping this flag makes the new state unequal to the old one, so state flow
                    // collectors still receive an emission when today was already selected.
                    mutableUiState.update {
                        it.copy(selectedDateUpdaterFlag = !it.selectedDateUpdaterFlag)

                    }
                }
            }
            Unit
        }
        else -> { (receiver as AdhanAlarmViewModel).adhanScheduler.cancel(); Unit }
    }
}
