@file:Suppress("UNCHECKED_CAST", "FunctionName")

package app.adhan2

import androidx.lifecycle.viewModelScope
import app.content.AdhanSetting
import app.content.DynamicBanner
import app.content.EventRemoteConfig
import app.content.InAppAlert
import app.content.InvitationStatus
import app.content.ObronixMessage
import app.result.Chapter
import calendar.CalendarDate
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/*
 * HomeViewModel's flow steps under the names that its init gives them. Each is the compiled
 * lambda class beside it that does the work, handed on as the suspend function that the flow
 * operator takes.
 */

/** StateUpdateLambda of [kind]: 0 the enabled adhans and alarms, 1 the quick access, 2 the permission error, 4 today's date. */
fun <T> HomeFlowAction(viewModel: HomeViewModel, continuation: Continuation<*>?, kind: Int): suspend (T) -> Unit =
    StateUpdateLambda(viewModel, continuation, kind) as suspend (T) -> Unit

/** The day's prayer times at the stored place by the stored method (PrayerTimesCoroutine). */
fun PrayerTimesTransform(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) = PrayerTimesCoroutine(viewModel)

/** The alerts' flags and the adhan tile's link (UpdateBannerContinuation). */
fun SettingsStateTransform(viewModel: HomeViewModel, continuation: Continuation<*>?) =
    UpdateBannerContinuation(viewModel, continuation) as suspend (AdhanSetting, InAppAlert, InvitationStatus?, Boolean) -> Unit

/** The location job's state (CombineContinuation). */
fun TimeProviderTransform(viewModel: HomeViewModel, continuation: Continuation<*>?) =
    CombineContinuation(viewModel, continuation) as suspend (Boolean, Chapter) -> Unit

/** The day's mention count and picture (ScreenEffectLambda's kind 0); [previous] keeps the last day's collector. */
fun PrayerTimesAction(previous: Ref.ObjectRef<Any?>, viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?): suspend (CalendarDate) -> Unit =
    { ScreenEffectLambda(0, it, previous, viewModel).invokeSuspend(viewModel.viewModelScope) }

/** The messages' badge and dialog (ReminderStateCombiner). */
fun MessageStateTransform(viewModel: HomeViewModel, continuation: Continuation<*>?) =
    ReminderStateCombiner(viewModel, continuation) as suspend (List<ObronixMessage>, Boolean, Long, Long?, Set<Long>) -> Unit

/** The banners and the live buttons (UpdateItemsContinuation). */
fun AudioStateTransform(viewModel: HomeViewModel, continuation: Continuation<*>?) =
    UpdateItemsContinuation(viewModel, continuation) as suspend (Boolean, EventRemoteConfig, List<DynamicBanner>, CalendarDate) -> Unit

/** The start task of [id] 2: the install's UUID into the state (StateUpdateCoroutine). */
fun HomeLaunchTask(viewModel: HomeViewModel, continuation: Continuation<*>?, id: Int) =
    StateUpdateCoroutine(viewModel, continuation as Continuation<Any?>?, id) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit

/** The dashboard's tiles by their order (SortComparator). */
fun DashboardItemComparator(kind: Int) = SortComparator(kind) as Comparator<DashboardItem>

/*
 * The analytics calls of HomeViewModel under the names that it gives them: its logger is the
 * analytics sink (registry.Analytics), whose only calls of these shapes are these.
 */

/** Runs [action] once the remote flags have loaded (Analytics.runWhenReady). */
fun registry.Analytics.debug(action: () -> Unit) = runWhenReady(action)

/** A warning event of [screenName] (Analytics.setSuperProperty: the "warning" event with the screen's name and the warning's type). */
fun registry.Analytics.track(screenName: String, warningType: String) = setSuperProperty(screenName, warningType)

/** ViewModelActions of [kind] (8: the start task again, SuspendAction's kind 1, the calendar tooltip's experiment flag read, launched on the view model). */
@Suppress("UNCHECKED_CAST")
fun HomeDebugMessage(viewModel: HomeViewModel, kind: Int): () -> Unit = ViewModelActions(viewModel, kind) as () -> Unit

/** The flag read again (the first commit's ActionHandler kinds on HomeViewModel): 5 the tracker's icon flag, 4 the dashboard's tiles. */
fun FlagDebugMessage(viewModel: HomeViewModel, kind: Int): () -> Unit =
    { if (kind == 5) viewModel.loadTelralorIconFlag() else viewModel.loadHomeFlags() }
