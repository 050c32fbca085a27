/*
 * Runs one of five suspending actions chosen by kind. It casts ctx and action to the types that
 * branch expects, so a mismatched pair fails with a ClassCastException on invoke. Kind 0 stores a
 * reminder flag through SettingsViewModel, mirrors the flag into that view model's state, and then
 * schedules or cancels the reminder. Kind 1 starts adhan audio on the service's player. The other
 * kinds show or hide a scrollbar, add or remove a favorite chapter, or run a spring animation, and
 * the enabled flag steers each branch.
 */
package app.audio

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable as ComposeLike
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import app.book2.BookReaderViewModel
import app.content.AdhanAlarmType
import app.content.AdhanAudio
import app.content.BookChapter
import app.content.Reminder as ListWriter4
import app.data.dao.UserBookDao
import database.BlockingBridge
import app.content.FavoriteBookChapter
import androidx.media3.common.MediaItem as PlayableItem
import playback.AlarmServiceProvider
import app.adhan3.SettingsFlagUpdate
import androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory as SourceFactory
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import java.io.File
import scrollbar.ScrollbarLayoutSettings
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// Suspend block shared by several callers; kind selects which action runs.
class ActionSuspendLambda(
    private val kind: Int,
    private val ctx: Any,
    private val action: Any,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind outside 0 to 3, negative values included, runs the spring animation.
        when (kind) {
            0 -> runSettings(ctx as String, action as SettingsViewModel, enabled)
            1 -> runAdhan(ctx as AdhanAudio, action as AdhanAlarmService, enabled)
            2 -> runScrollbar(ctx as MutableState<Boolean>, action as State<ScrollbarLayoutSettings>)
            3 -> runBookmark(ctx as BookChapter, action as BookReaderViewModel)
            else -> runSpring(ctx as ComposeLike<Float, AnimationVector1D>, action as SpringSpec<Float>)
        }
    }

    /**
     * Only keys "1" and "2" do anything. Each persists the flag first, then updates the UI state,
     * then schedules or cancels, so if the store update throws, neither the screen state nor the
     * reminder changes.
     */
    private suspend fun runSettings(key: String, vm: SettingsViewModel, enabled: Boolean) {
        val ui = vm.mutableState
        val messenger = vm.messenger
        when (key) {
            "1" -> {
                vm.syncManager.remoteConfigStore.updateData(SettingsFlagUpdate(enabled, null, 1) as suspend (DataStoreRemoteConfig) -> DataStoreRemoteConfig)
                updateUi(ui) { it.copy(isImamRezaReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(ListWriter4(8), null) else messenger.cancelReminder(null)
            }
            "2" -> {
                vm.workerScheduler.source.updateData(SettingsFlagUpdate(enabled, null, 0) as suspend (DataStoreImamHosseinEvent) -> DataStoreImamHosseinEvent)
                updateUi(ui) { it.copy(isImamHosseinReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(ListWriter4(20), "2") else messenger.cancelReminder("2")
            }
        }
    }

    /**
     * Compare-and-set loop: the write succeeds only if no other writer changed the value since it
     * was read, and otherwise it retries on the newer value. Because of this, transform may run
     * several times and must not have side effects.
     */
    private inline fun updateUi(
        flow: MutableStateFlow<GeneralWebViewUiState>,
        transform: (GeneralWebViewUiState) -> GeneralWebViewUiState,
    ) {
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, transform(current))) return
        }
    }

    /**
     * When enabled, audio.path is played through a source factory built from AlarmServiceProvider;
     * otherwise the file is found by id under the service's files directory. Either way the new
     * source replaces the player's list and resets the position.
     */
    private suspend fun runAdhan(audio: AdhanAudio, service: AdhanAlarmService, enabled: Boolean) {
        if (enabled) {
            val item = SourceFactory(AlarmServiceProvider(2, service)).createMediaSource(PlayableItem.fromUri(audio.path))
            val player = service.audioPlayer
            val sources = listOf(item)
            player.setMediaSources(sources, true)
        } else {
            // Negative ids select the user folder and drop the sign, and the id is zero-padded to
            // three digits. For example, -7 gives "user_adhans/007.mp3" and 12 gives
            // "adhans/012.mp3".
            val folder = if (audio.id < 0) "user_adhans" else "adhans"
            val id = Math.abs(audio.id).toString()
            val path = "$folder/${id.padStart(3, '0')}.mp3"
            val uri = Uri.fromFile(File(service.filesDir, path))
            val item = SourceFactory(service.dataSourceFactory).createMediaSource(PlayableItem.fromUri(uri))
            val player = service.audioPlayer
            val sources = listOf(item)
            player.setMediaSources(sources, true)
        }
        // Playback starts only when the timeline holds at least one window; otherwise the alarm is
        // stopped.
        if (service.audioPlayer.currentTimeline.windowCount > 0) {
            service.audioPlayer.prepare()
            service.audioPlayer.play()
            // Repeat mode 0 is Media3's REPEAT_MODE_OFF, so an AdhanAlarm plays once and its time
            // is logged. Other types use 2, REPEAT_MODE_ALL, and loop until stopped.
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
            // Showing is immediate, but hiding waits fadeInAnim plus fadeOutDelay first. If the
            // coroutine is cancelled during the delay, the state stays true.
            delay(settings.value.fadeInAnim + settings.value.fadeOutDelay)
            state.value = false
        }
    }

    private suspend fun runBookmark(chapter: BookChapter, vm: BookReaderViewModel) {
        if (enabled) {
            // dateProvider.owner must be a UserBookDao or the cast throws. The entry takes the
            // chapter id and then the book id, while deleteFavorite below takes the book id first.
            val writer = vm.dateProvider.owner as UserBookDao
            val entry = FavoriteBookChapter(chapter.id, chapter.bookId)
            BlockingBridge.performSuspending(writer.database, false, true) { writer.insertFavorite(it, entry) }
        } else {
            (vm.dateProvider.owner as UserBookDao).deleteFavorite(chapter.bookId, chapter.id)
        }
    }

    private suspend fun runSpring(h: ComposeLike<Float, AnimationVector1D>, spec: SpringSpec<Float>) {
        val target = if (enabled) 1f else 0.8f
        // animateTo suspends until the value settles at 1 when enabled or 0.8 when not, or until
        // the coroutine is cancelled.
        h.animateTo(target, spec)
    }
}
