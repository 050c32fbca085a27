/*
 * Runs one of several suspending jobs chosen by kind: polling the player position, saving or
 * searching cities, waiting on a channel, draining scroll events, running or finishing scroll
 * work, and posting reminder notifications. Each instance is invoked with a CoroutineScope and
 * casts receiver and target to whatever types its kind expects, so a mismatched pair fails with
 * ClassCastException only when invoked. Kind 3 returns the value it receives, and every other kind
 * returns Unit when it finishes. Kinds 0 and 4 keep looping until their scope stops being active.
 */
package app.playback

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import app.concurrent.CoroutineBlock
import app.config.MappedFlow
import app.content.DistrictWithDetail
import app.content.EventRemoteConfig
import app.content.ImamHosseinEventConfig
import app.events.CitySaved
import locationsearch.LocationSearchViewModel
import app.scroll.ScrollConstants
import app.scroll.ScrollEventHandler
import app.scroll.ScrollLogic
import app.scroll.ScrollTask
import ir.obronix.android.R
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.receivers.HosseinReminderBroadcast
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Several small coroutine blocks sharing one class; [kind] selects the block that runs.
 * Kinds 0, 3 and 4 work on the scope they are started in, the others on [receiver].
 */
class ServiceCoroutine private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val target: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Completion is not stored, and receiver is left null.
     */
    constructor(kind: Int, target: Any?, completion: Continuation<*>?) : this(kind, null, target)

    /**
     * Kind comes last here rather than first, and completion is discarded.
     */
    constructor(receiver: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, receiver, target)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val playerState = target as AudioPlayerState
                while (scope.isActive) {
                    // The controller position is copied into state every 500 ms, so over two
                    // seconds of playback the state is refreshed about four times and trails the
                    // player by up to roughly half a second.
                    val currentPosition = playerState.controller.currentPosition
                    playerState.position.longValue = currentPosition
                    delay(500.milliseconds)
                }
            }
            1 -> {
                val district = target as DistrictWithDetail
                val viewModel = receiver as LocationSearchViewModel
                // The city is persisted before CitySaved is emitted, so collectors of
                // navigationEvents react only after saveCity has returned.
                viewModel.settingsRepository.locationStore.saveCity(
                    district.id,
                    district.coordinates.latitude,
                    district.coordinates.longitude
                )
                viewModel.navigationEvents.emit(CitySaved)
            }
            2 -> {
                val query = target as String
                val viewModel = receiver as LocationSearchViewModel
                // A null provinceId searches every city; otherwise the search is limited to the
                // selected province.
                val results = if (viewModel.selectionState.value.provinceId == null) {
                    viewModel.cityRepository.searchAll(query)
                } else {
                    val provinceId = viewModel.selectionState.value.provinceId!!
                    viewModel.cityRepository.searchInProvince(provinceId, query)
                }
                // Only results is replaced, and copy keeps every other uiState field.
                viewModel.uiState.update { it.copy(results = results) }
            }
            3 -> {
                // The launched job runs alongside the receive, and finally cancels it whether
                // receive returns, throws or is cancelled.
                val job = scope.launch(block = CoroutineBlock(2, 14, null))
                try {
                    return (target as Channel<*>).receive()
                } finally {
                    job.cancel()
                }
            }
            4 -> {
                val handler = target as ScrollEventHandler
                try {
                    while (scope.coroutineContext.isActive) {
                        val event = handler.events.receive()
                        // Both values are converted from dp to pixels for each event, using the
                        // handler's density.
                        val threshold = with(handler.density) { ScrollConstants.animationThreshold.toPx() }
                        val speed = with(handler.density) { ScrollConstants.animationSpeed.toPx() }
                        handler.dispatchScroll(handler.scrollLogic, event, threshold, speed)
                    }
                } finally {
                    // This runs however the loop exits, including cancellation or an exception, so
                    // receiveJob is cleared after the loop ends.
                    handler.receiveJob = null
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as suspend Any.() -> Unit
                (receiver as ScrollLogic).scroll(MutatePriority.UserInput, block)
            }
            6 -> {
                (receiver as Job).join()
                (target as ScrollTask).complete()
            }
            7 -> {
                val reminderReceiver = receiver as EventReminderBroadcastReceiver
                // Only the first emitted config is read, so later changes are not observed by this
                // run.
                val config = reminderReceiver.remoteConfigRepository.eventConfig().first() as EventRemoteConfig
                if (config.enabled) {
                    val context = target as Context
                    val helper = reminderReceiver.notificationManagerHelper
                    val title = context.getString(R.string.label_start_emam_reza_event)
                    val message = context.getString(R.string.message_start_emam_reza_event)
                    // The notification is shown only when enabled, and it uses a different id and
                    // channel from the reminder below, so the two do not replace each other.
                    helper.showNotification(
                        888,
                        title,
                        message,
                        "reminder_channel_id",
                        "Event reminder",
                        "https://reminder.example/" + Uri.encode("https://reminder.example/app/campaigns/1") + "?from_notification=true"
                    )
                }
            }
            else -> {
                // This branch handles any kind outside 0 through 7.
                val reminderReceiver = receiver as HosseinReminderBroadcast
                val settingsFlow = reminderReceiver.hosseinRepository.dataSource.settingsFlow
                // The first value of the mapped settings flow is cast to ImamHosseinEventConfig
                // and fails if it has another type.
                val config = MappedFlow(settingsFlow, 2).first() as ImamHosseinEventConfig
                if (config.enabled) {
                    val context = target as Context
                    val helper = reminderReceiver.notificationManagerHelper
                    val title = context.getString(R.string.label_start_emam_hosseyn_event)
                    val message = context.getString(R.string.message_start_emam_hosseyn_event)
                    helper.showNotification(
                        889,
                        title,
                        message,
                        "reminder_hossein_channel_id",
                        "imam hossein reminder",
                        "https://reminder.example/" + Uri.encode("https://reminder.example/app/campaigns/2") + "?from_notification=true"
                    )
                }
            }
        }
        return Unit
    }
}
