package app.audio

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.content.AdhanAlarmType
import app.content.AdhanAudio
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import java.io.File
import playback.AlarmServiceProvider
import androidx.compose.runtime.State
import app.adhan3.SettingsFlagUpdate
import app.content.Reminder
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import scrollbar.ScrollbarLayoutSettings

/**
 * The part of ActionSuspendLambda.kt that is built: its kind 0, the general web view's reminder
 * switches, its kind 1, the adhan alarm's audio, and its kind 2, the scrollbar layout's visibility effect (StringUtils.VerticalScrollbarLayout). ActionSuspendLambda.kt, out of the build, holds the whole class: its other kinds are
 * other parts' jobs on classes that stand nowhere; when it comes in, this file goes. [ctx] is the
 * campaign ("1" the Imam Reza event: the remote config event's reminder, at 8 o'clock; "2" the
 * Imam Hussein event's store, at 20 o'clock, as the reminder receivers ring them), [action] the
 * view model; the original's ListWriter4(hour) is that Reminder, its schedule and cancel
 * ScopedContext's scheduleReminder and cancelReminder.
 */
class ActionSuspendLambda(
    private val kind: Int,
    private val ctx: Any,
    private val action: Any,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) return runScrollbar(ctx as MutableState<Boolean>, action as State<ScrollbarLayoutSettings>)
        if (kind == 1) return runAdhan(ctx as AdhanAudio, action as AdhanAlarmService, enabled)
        if (kind != 0) error("ActionSuspendLambda kind $kind stands in ActionSuspendLambda.kt, out of the build")
        val vm = action as SettingsViewModel
        val ui = vm.mutableState
        val messenger = vm.messenger
        when (ctx as String) {
            "1" -> {
                vm.syncManager.remoteConfigStore.updateData(SettingsFlagUpdate(enabled, null, 1) as suspend (DataStoreRemoteConfig) -> DataStoreRemoteConfig)
                ui.update { it.copy(isImamRezaReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(Reminder(8), null) else messenger.cancelReminder(null)
            }
            "2" -> {
                vm.workerScheduler.source.updateData(SettingsFlagUpdate(enabled, null, 0) as suspend (DataStoreImamHosseinEvent) -> DataStoreImamHosseinEvent)
                ui.update { it.copy(isImamHosseinReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(Reminder(20), "2") else messenger.cancelReminder("2")
            }
        }
    }

    /**
     * Kind 1, the adhan alarm's audio (AdhanAlarmService.playAdhan hands it on): [enabled] plays a
     * bundled audio from the assets (its path, through playback.AlarmServiceProvider kind 2), else
     * its downloaded or imported file; the original's SourceFactory and PlayableItem are Media3's
     * ProgressiveMediaSource.Factory and MediaItem, its fileManager the service's files folder, its
     * ExoPlayer-internal setMediaSources the public one.
     */
    private suspend fun runAdhan(audio: AdhanAudio, service: AdhanAlarmService, enabled: Boolean) {
        if (enabled) {
            val item = ProgressiveMediaSource.Factory(AlarmServiceProvider(2, service)).createMediaSource(MediaItem.fromUri(audio.path))
            val player = service.audioPlayer
            val sources = listOf(item)
            player.setMediaSources(sources, true)
        } else {
            // A negative id selects the user folder; the absolute id is zero-padded to three
            // digits, e.g. -7 gives user_adhans/007.mp3.
            val folder = if (audio.id < 0) "user_adhans" else "adhans"
            val id = Math.abs(audio.id).toString()
            val path = "$folder/${id.padStart(3, '0')}.mp3"
            val uri = Uri.fromFile(File(service.filesDir, path))
            val item = ProgressiveMediaSource.Factory(service.dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            val player = service.audioPlayer
            val sources = listOf(item)
            player.setMediaSources(sources, true)
        }
        // An empty timeline means no source could be loaded, so the alarm is stopped instead of
        // playing silence.
        if (service.audioPlayer.currentTimeline.windowCount > 0) {
            service.audioPlayer.prepare()
            service.audioPlayer.play()
            // Only the alarm kind plays once and logs its time; other kinds repeat.
            if (service.adhanAlarmType == AdhanAlarmType.AdhanAlarm) {
                service.audioPlayer.setRepeatMode(0)
                AdhanAlarmService.logAdhanTime(service)
            } else service.audioPlayer.setRepeatMode(2)
        } else service.stopAlarm()
    }

    private suspend fun runScrollbar(state: MutableState<Boolean>, settings: State<ScrollbarLayoutSettings>) {
        if (enabled) {
            state.value = true
        } else {
            // Hiding waits for the fade-in plus the fade-out delay; if the coroutine is cancelled
            // first, the state stays visible.
            delay(settings.value.fadeInAnim + settings.value.fadeOutDelay)
            state.value = false
        }
    }
}
