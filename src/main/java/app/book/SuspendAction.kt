// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.book

import alarm.AdhanAlarmAction
import ui.adhan.AdhanAlarmViewModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.lifecycle.viewModelScope
import artwork.ArtworkManager
import app.compose.ChapterViewModel
import app.compose.ConnectionStateUpdater
import config.AdhanConfig
import counter.CounterController
import customization.AdhanCustomizationState
import app.adhan2.HomeViewModel
import ir.obronix.android.MainActivity
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.content.AdhanType
import navigation.AppNavigator
import reader.ReaderRoutes
import reminder.AdhanReminderAction
import adhan.ui.AdhanReminderViewModel
import adhan.ui.AdhanStateRefresher
import settings.ReplaySettings
import status.PagingResult
import app.paging.SuspendTask
import app.ui.theme.ThemeStoreUiState
import theme.ThemeStoreViewModel
import util.StringUtils
import f1.*

class SuspendAction : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    // Selects the branch that invokeSuspend runs. Values 0 through 14 each have their own branch.
    // Any other value, negative ones included, falls to the last branch, which sets up the alarm
    // view model.
    val caseIndex: Int
    // Each branch casts this to the type it expects, and the cast throws ClassCastException if the
    // index and the target type do not match. Branch 0 never reads it.
    val target: Any?


    constructor(caseIndex: Int, target: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = caseIndex; this.target = target
    }

    // Runs the body at once: create builds a fresh copy bound to p2, and invokeSuspend is then
    // driven with a success result, so p1 is never read. No branch calls a suspending function, so
    // the body finishes in this one call and its return value comes straight back.
    override fun invoke(
        p1: Any?,
        p2: Continuation<Any?>
    ): Any? {
        return (create(p1, p2) as SuspendAction).invokeSuspend(Result.success(Unit))
    }

    // Every branch builds the same copy from this instance's caseIndex and target plus the new
    // completion, and value is ignored. A new instance per call keeps each run's continuation
    // apart from the instance it was made from.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            1 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            2 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            3 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            4 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            5 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            6 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            7 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            8 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            9 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            10 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            11 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            12 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            13 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            14 -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
            else -> SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>
        }
    }


    // Each branch starts with getOrThrow, which rethrows a failure passed in as result and does
    // nothing for the success(Unit) that invoke supplies.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Does nothing beyond checking result.
            0 -> {
                result.getOrThrow()
                return Unit
            }
            1 -> {
                val viewModel = target as HomeViewModel
                result.getOrThrow()
                try {
                    ReplaySettings.current
                    // Only an explicit false hides the tooltip; any other value turns it on, null
                    // included if the call can return it. An exception from the lookup is logged
                    // and swallowed, and showCalendarTooltip then keeps its previous value.
                    val showTooltip = StringUtils.evaluateFlag("show_calendar_tooltip_experiment")
                    viewModel.showCalendarTooltip = showTooltip != false
                } catch (e: Throwable) {
                    viewModel.logger.logEvent("home", "calendar_flag_eval_failed")
                }
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val viewModel = target as ChapterViewModel
                // The two coroutines start side by side with no ordering between them, and both
                // end when viewModelScope is cancelled.
                viewModel.viewModelScope.launch(block = SuspendTask(15, viewModel, null) as suspend CoroutineScope.() -> Unit)
                viewModel.viewModelScope.launch(block = ConnectionStateUpdater(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            3 -> {
                result.getOrThrow()
                (target as c1.s2_2).dismiss()
                return Unit
            }
            4 -> {
                result.getOrThrow()
                // Starts three independent collectors in viewModelScope. launchIn returns at once,
                // so the folder setup below runs without waiting for any emission.
                val viewModel = target as AdhanReminderViewModel
                viewModel.alarmRepository.events
                    .onEach(AdhanReminderAction(0, viewModel, null) as suspend (Any?) -> Unit)
                    .launchIn(viewModel.viewModelScope)
                // combine emits nothing until all four sources have emitted once. After that it
                // calls the refresher with the latest value of each source whenever any one of
                // them emits. Refresher variant 0 and the key AdhanReminderAlarm set this apart
                // from the last branch.
                combine(
                    MappedFlow(3, viewModel.settingsRepository.settings, viewModel),
                    viewModel.scheduler.E(),
                    viewModel.permissionState.state,
                    viewModel.alarmStore.observe("AdhanReminderAlarm"),
                    AdhanStateRefresher(viewModel, null, 0) as suspend (Any?, Any?, Any?, Any?) -> Unit
                ).launchIn(viewModel.viewModelScope)
                // This collector subscribes to scheduler.E() on its own, separately from the
                // combine above.
                viewModel.scheduler.E()
                    .onEach(AdhanReminderAction(1, viewModel, null) as suspend (Any?) -> Unit)
                    .launchIn(viewModel.viewModelScope)
                val storage = viewModel.fileStorage
                storage.prepareFolder("adhans")
                storage.prepareFolder("user_adhans")
                return Unit
            }
            5 -> {
                result.getOrThrow()
                (target as f1.a1_2<*>).setValue(true)
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val viewModel = target as ThemeStoreViewModel
                var state: ThemeStoreUiState
                // The loop retries until compareAndSet succeeds, so an update that another thread
                // makes between the read and the write is kept, and loadResult is set on the
                // newest state.
                do {
                    state = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(state, state.copy(loadResult = PagingResult.Success(Unit))))
                return Unit
            }
            7 -> {
                result.getOrThrow()
                val state = target as AdhanCustomizationState
                val configs = state.customConfigs
                val enabled = state.customizeEnabled
                // The switch flips first, and the check below reads the new value: turning it on
                // fills configs, and turning it off clears them.
                val invert = !enabled.value
                enabled.value = invert
                if (enabled.value) {
                    // Entries that already exist are kept. Example: with types A and B and only A
                    // configured, turning on adds B with the default volume, repeat and sound,
                    // while A keeps its own values.
                    val map = (configs.value as Map<AdhanType, AdhanConfig>).toMutableMap()
                    for (adhanType in (state.adhanTypes.value as Iterable<AdhanType>)) {
                        // Types without their own settings start from the current defaults.
                        if (!map.containsKey(adhanType)) {
                            map.put(
                                adhanType,
                                AdhanConfig(
                                    (state.defaultVolume.value as Number).toFloat(),
                                    (state.defaultRepeat.value as Number).toInt(),
                                    state.defaultSound.value as String
                                )
                            )
                        }
                    }
                    configs.value = map
                } else {
                    // Turning off drops every per-type setting, so turning on again later starts
                    // both A and B from the defaults.
                    val empty = emptyMap<AdhanType, AdhanConfig>()
                    configs.value = empty
                }
                return Unit
            }
            8 -> {
                result.getOrThrow()
                val controller = target as CounterController
                val store = controller.counterStore
                val count = store.count
                // Reset the count to zero, then add the step.
                var current: Int
                // Example: a count of 7 and a step of 3 gives 0 and then 3. The two loops are
                // separate, so a write that lands between them is kept, and step is added to that
                // value.
                do {
                    current = count.value
                } while (!count.compareAndSet(current, 0))
                val step = controller.step
                val stepCount = store.count
                do {
                    current = stepCount.value
                } while (!stepCount.compareAndSet(current, current + step))
                return Unit
            }
            9 -> {
                result.getOrThrow()
                val tag = r9.f_2.a
                val spec = target as o9.r_2
                f9.v_2.e().a(tag, "Constraints changed for $spec")
                return Unit
            }
            10 -> {
                result.getOrThrow()

                val cache = target as v9.e_2
                // The target's monitor is held for the whole check and both calls, so other code
                // that synchronizes on the same object cannot interleave. Nothing runs unless l is
                // true and m is false.
                synchronized(cache) {
                    if (cache.l && !cache.m) {
                        try {
                            // A failure here only sets n, and the second step still runs.
                            cache.V()
                        } catch (e: IOException) {
                            cache.n = true
                        }
                        // This runs even when V failed. Example: with i at 1999 Y is skipped, and
                        // at 2000 it runs.
                        try {
                            // Rewrite once enough operations have piled up.
                            if (cache.i >= 2000) {
                                cache.Y()
                            }
                        } catch (e: IOException) {
                            // A failure here sets o and replaces j, and the IOException is not
                            // rethrown.
                            cache.o = true
                            cache.j = h8.b0_2.h(sm.d_2())
                        }
                    }
                }

                return Unit
            }
            11 -> {
                result.getOrThrow()
                val mainActivity = target as MainActivity
                // The extras are acted on only when an action key is present. The general intent
                // handling at the end runs either way.
                val extras = mainActivity.intent.extras
                if (extras != null && extras.containsKey("action")) {
                    val intentAction = extras.getString("action")
                    val extra = extras.getString("data")
                    if (intentAction == "open_url") {
                        // A missing data extra leaves the VIEW intent with no data.
                        val uri = extra?.let { Uri.parse(it) }
                        val viewIntent = Intent("android.intent.action.VIEW", uri)
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and the selector leaves resolution to the action,
                        // the data and the browsable category alone.
                        viewIntent.setComponent(null)
                        viewIntent.setSelector(null)
                        try {
                            mainActivity.startActivity(viewIntent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link; nothing is opened.
                        }
                    } else if (intentAction == "open_reader") {
                        // Example: data "42" opens reader 42 at page 0. "abc" parses to null and
                        // "-1" is rejected, so neither starts anything.
                        val readerId = if (extra != null) extra.toIntOrNull() else null
                        if (readerId != null && readerId != -1) {
                            val readerIntent = Intent("android.intent.action.VIEW", Uri.parse("app://reader.example/" + ReaderRoutes.path(readerId, false, false, startPage = 0)))
                            readerIntent.setFlags(268468224)
                            mainActivity.startActivity(readerIntent)
                        }
                    }
                }
                // Runs after the extras handling and reads the activity's intent as it stands
                // then. The intent is handed on only when shouldHandleIntent accepts it.
                val currentIntent = mainActivity.intent
                if (currentIntent != null) {
                    val handledIntent = if (MainActivity.shouldHandleIntent(currentIntent)) currentIntent else null
                    if (handledIntent != null) {
                        mainActivity.handleIntent(handledIntent)
                    }
                }
                return Unit
            }
            12 -> {
                result.getOrThrow()
                val messageId = target as ArtworkManager
                // A null path skips the cleanup.
                val artworkPath = messageId.artworkPath()
                if (artworkPath != null) {
                    val artworkDir = messageId.fileStorage
                    val filesDir = artworkDir.rootDir
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and no files are touched then. Only direct entries are deleted, and
                    // File.delete leaves behind any subfolder that still holds files.
                    val artwork = File(filesDir, artworkPath).listFiles()
                    if (artwork != null) {
                        for (index in artwork.indices) {
                            artwork[index].delete()
                        }
                    }
                }
                return Unit
            }
            13 -> {
                result.getOrThrow()
                val holder = target as x0.n_2
                val context = holder.b
                val type = holder.c
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // Ordinal 0 maps to edittext and ordinal 1 to textview; any other ordinal throws.
                val widgetType = when (type.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The !! throws if the system service is unavailable.
                val session = systemService!!.createTextClassificationSession(TextClassificationContext.Builder(context.packageName, widgetType).build())
                holder.f = session
                // This branch returns the new session, stored in f, instead of Unit.
                return holder.f
            }
            14 -> {
                result.getOrThrow()
                (target as AppNavigator).refresh()
                return Unit
            }
            else -> {
                // Mirrors branch 4 for the alarm view model. Here the mapped flow uses index 11,
                // the refresher uses variant 1 and the alarm key is AdhanAlarm. AdhanAlarmAction
                // variants 0 and 1 serve the two onEach collectors.
                result.getOrThrow()
                val adhanAlarmViewModel = (target as AdhanAlarmViewModel)
                adhanAlarmViewModel.alarmRepository.events
                    .onEach(AdhanAlarmAction(adhanAlarmViewModel, null, 0) as suspend (Any?) -> Unit)
                    .launchIn(adhanAlarmViewModel.viewModelScope)
                combine(
                    MappedFlow(11, adhanAlarmViewModel.settingsRepository.settings, adhanAlarmViewModel),
                    adhanAlarmViewModel.scheduler.E(),
                    adhanAlarmViewModel.permissionState.state,
                    adhanAlarmViewModel.alarmStore.observe("AdhanAlarm"),
                    AdhanStateRefresher(adhanAlarmViewModel, null, 1) as suspend (Any?, Any?, Any?, Any?) -> Unit
                ).launchIn(adhanAlarmViewModel.viewModelScope)
                adhanAlarmViewModel.scheduler.E()
                    .onEach(AdhanAlarmAction(adhanAlarmViewModel, null, 1) as suspend (Any?) -> Unit)
                    .launchIn(adhanAlarmViewModel.viewModelScope)
                val storage = adhanAlarmViewModel.fileStorage
                storage.prepareFolder("adhans")
                storage.prepareFolder("user_adhans")

                return Unit
            }
        }
    }
}
