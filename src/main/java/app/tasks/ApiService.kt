/*
 * Picks one small action by an integer selector and runs it on a single stored target, casting the
 * target to whatever type that branch expects. An ApiService is itself a no-argument function
 * returning Any?, so it can be passed wherever such a lambda is accepted, with its selector fixed
 * at construction. If a selector is paired with a target of the wrong type, invoke throws
 * ClassCastException. Most branches return Unit after a side effect. A few return a value: a
 * visibility flag, a paging event, a converter, a database handle or a wrapped size.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import calendar.CalendarProvider
import calendar.model.CalendarConfig
import calendar.model.CalendarSettings
import calendarsystem.CalendarType
import callbacks.ClickCallback
import content.ContentState
import conversion.CalendarConverter
import database.DatabaseDriver
import detail.DetailLoadTask
import detail.DetailViewModel
import dialogs.DialogController
import dialogs.ValueHolder
import drawing.DrawingNode
import events.CalendarSource
import files.FileChangeWatcher
import files.FileWatcher
import format.DateFormatter
import geometry.PackedSize
import geometry.SizeProvider
import handlers.SelectionHandler
import http2.ErrorType
import http2.Http2Session
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import kotlinx.coroutines.launch
import layout.LayoutResult
import listing.ListingLoadTask
import listing.ListingViewModel
import nodes.NodeInvalidation
import overview.OverviewViewModel
import pager.OffsetState
import pager.PageState
import paging.EventBuffer
import paging.EventHolder
import paging.InsertEvent
import app.book.LoadType
import paging.PageEventCache
import paging.PagingEvent
import actions.PendingAction
import refresh.RefreshRequester
import schedule.ScheduleViewModel
import screens.BaseActivity
import scrolling.ScrollController
import sheet.SheetController
import sheet.SheetVisibility
import text.TextFieldController
import toggle.ToggleNode
import java.io.IOException
import java.util.TimeZone

/**
 * Runs one of several small actions on [target], chosen by [selector].
 */
class ApiService(
    val selector: Int,
    val target: Any,
) : () -> Any? {
    /**
     * Every selector not matched below, including negative ones, falls through to the final
     * branch, which expects an AdhanAlarmActivity.
     */
    override fun invoke(): Any? {
        when (selector) {
            // Any sheet value other than Hidden counts as visible, so this returns true for every
            // non-hidden state.
            0 -> return (target as SheetController).draggableState.currentValueState.value != SheetVisibility.Hidden
            1 -> { (target as PendingAction).invoke(); return Unit }
            2 -> { NodeInvalidation.invalidate(target as DrawingNode); return Unit }
            3 -> {
                // Only the first event of the buffer snapshot is examined. An empty buffer gives
                // null.
                val events = (((target as PageEventCache).controller.eventHolder as EventHolder).buffer as EventBuffer).snapshot()
                val event = events.firstOrNull() as PagingEvent?
                // Only a pending refresh insert is handed back
                return if (event is InsertEvent && event.loadType == LoadType.REFRESH) event else null
            }
            // The Boolean result of tryEmit is discarded, so an emission that is not accepted goes
            // unreported.
            4 -> { (target as RefreshRequester).refreshEvents.tryEmit(Unit); return Unit }
            // Selectors 5, 6, 7 and 17 all run the same ClickCallback call.
            5 -> { (target as ClickCallback).invoke(); return Unit }
            6 -> { (target as ClickCallback).invoke(); return Unit }
            7 -> { (target as ClickCallback).invoke(); return Unit }
            8 -> {
                val viewModel = target as ListingViewModel
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = ListingLoadTask(viewModel, null, 1))
                return Unit
            }
            9 -> { (target as DialogController).onAction.invoke(); return Unit }
            10 -> return (target as ValueHolder).value
            11 -> {
                val watcher: FileWatcher = target as FileChangeWatcher
                val observers = FileWatcher.observers
                // The lookup, removal and emptiness check run while holding the lock on the shared
                // observers map, so they form one step with respect to other code that
                // synchronizes on that map.
                synchronized(observers) {
                    val watchers = observers[watcher.path] as MutableSet<Any?>?
                    if (watchers != null && watcher.observer != null) {
                        watchers.remove(watcher)
                        // The shared observer stops once no watcher is left for the path
                        if (watchers.isEmpty()) {
                            watcher.observer!!.stopWatching()
                        }
                        // If other watchers remain for the path, the observer keeps running and
                        // this watcher only drops its reference to it.
                        watcher.observer = null
                    }
                }
                return Unit
            }
            12 -> {
                val viewModel = target as DetailViewModel
                viewModel.viewModelScope.launch(block = DetailLoadTask(viewModel, null, 1))
                return Unit
            }
            13 -> { (target as BaseActivity).reportFullyDrawn(); return Unit }
            14 -> {
                val viewModel = target as OverviewViewModel
                viewModel.viewModelScope.launch(block = SuspendTask(8, viewModel, null))
                return Unit
            }
            15 -> {
                val provider = target as CalendarProvider
                val source = provider.sourceProvider.get() as CalendarSource
                // The converter's formatter gets empty include and exclude lists, no locale, the
                // device default time zone, the Gregorian calendar and a reference time of -1.
                val config = CalendarConfig()
                config.includedEvents = emptyList()
                config.excludedEvents = emptyList()
                config.locale = null
                config.timeZone = TimeZone.getDefault()
                config.calendarType = CalendarType.GREGORIAN
                config.referenceTime = -1L
                val formatter = DateFormatter(config)
                // When no settings are provided, CalendarSettings(null, 3) is used instead. The
                // new converter is stored on the provider and also returned.
                val settings = provider.settingsProvider.get() as CalendarSettings?
                return CalendarConverter(source, formatter, settings ?: CalendarSettings(null, 3)).also { provider.converter = it }
            }
            16 -> {
                val cursorNode = (target as TextFieldController).cursorNode
                // With no cursor node, nothing is invalidated.
                if (cursorNode != null) {
                    NodeInvalidation.invalidate(cursorNode)
                }
                return Unit
            }
            17 -> { (target as ClickCallback).invoke(); return Unit }
            18 -> {
                val viewModel = target as ScheduleViewModel
                viewModel.viewModelScope.launch(block = SuspendTask(13, viewModel, null))
                return Unit
            }
            19 -> {
                val session = target as Http2Session
                // Only an IOException from sending the ping is caught. The session is closed with
                // PROTOCOL_ERROR as both of its error codes, and the exception is passed along.
                try {
                    session.writer.sendPing(2, 0, false)
                } catch (e: IOException) {
                    // A failed ping closes the session as a protocol error
                    val errorType = ErrorType.PROTOCOL_ERROR
                    session.close(errorType, errorType, e)
                }
                return Unit
            }
            20 -> return target as ContentState
            // Returns whatever the driver's open gives for the path ":memory:".
            21 -> return (target as DatabaseDriver).open(":memory:")
            22 -> { (target as SelectionHandler).invoke(1); return Unit }
            // Passes the inverse of the current value, so a true value sends false.
            23 -> { (target as ToggleNode).onValueChange.invoke(!target.value); return Unit }
            24 -> return target as LayoutResult
            // A new OffsetState starting at offset 0 is created on every call.
            25 -> return OffsetState(target as ScrollController, 0.0f)
            26 -> return (target as PageState).currentValue()
            27 -> {
                val size = (target as SizeProvider).size()
                return PackedSize(size)
            }
            else -> {
                val activity = target as AdhanAlarmActivity
                // The stop call is skipped when service is null, and finish runs in either case.
                activity.service?.stop()
                activity.finish()
                return Unit
            }
        }
    }
}
