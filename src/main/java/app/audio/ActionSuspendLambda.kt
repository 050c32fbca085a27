package app.audio

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.anim.ComposeLike
import app.anim.SpringSpec
import app.book2.BookReaderViewModel
import app.content.AdhanAlarmType
import app.content.AdhanAudio
import app.content.BookChapter
import app.content.ListWriter4
import app.data.dao.DispatchLambda
import app.db.BlockingBridge
import app.book.model.FavoriteBookChapter
import app.media.PlayableItem
import playback.AlarmServiceProvider
import app.adhan3.SettingsFlagUpdate
import app.source.SourceFactory
import scrollbar.ScrollbarLayoutSettings
import app.util.StringUtils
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

    /**
     * The casts assume the kind value and the argument types match; a mismatch throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runSettings(ctx as String, action as SettingsViewModel, enabled)
            1 -> runAdhan(ctx as AdhanAudio, action as AdhanAlarmService, enabled)
            2 -> runScrollbar(ctx as MutableState<Boolean>, action as State<ScrollbarLayoutSettings>)
            3 -> runBookmark(ctx as BookChapter, action as BookReaderViewModel)
            else -> runSpring(ctx as ComposeLike, action as SpringSpec)
        }
    }

    private suspend fun runSettings(key: String, vm: SettingsViewModel, enabled: Boolean) {
        val ui = vm.mutableState
        val messenger = vm.messenger
        when (key) {
            "1" -> {
                // Store update, UI state and scheduling are changed together so the stored flag
                // and the scheduled reminder stay in step.
                vm.syncManager.store.a.updateData(SettingsFlagUpdate(enabled, null, 1))
                updateUi(ui) { it.copy(isImamRezaReminderEnabled = enabled) }
                if (enabled) messenger.schedule(ListWriter4(8), null) else messenger.cancel(null)
            }
            "2" -> {
                vm.workerScheduler.source.a.updateData(SettingsFlagUpdate(enabled, null, 0))
                updateUi(ui) { it.copy(isImamHosseinReminderEnabled = enabled) }
                if (enabled) messenger.schedule(ListWriter4(20), "2") else messenger.cancel("2")
            }
        }
    }

    /**
     * Retries until no concurrent writer has changed the value in between, so no update is lost;
     * transform may run more than once.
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

    private suspend fun runAdhan(audio: AdhanAudio, service: AdhanAlarmService, enabled: Boolean) {
        if (enabled) {
            val item = SourceFactory(AlarmServiceProvider(2, service)).create(PlayableItem.fromPath(audio.path))
            val player = service.audioPlayer
            player.verifyThread()
            val sources = listOf(item)
            player.verifyThread()
            player.verifyThread()
            player.setMediaSources(sources, -1, -9223372036854775807L, true)
        } else {
            // A negative id selects the user folder; the absolute id is zero-padded to three
            // digits, e.g. -7 gives user_adhans/007.mp3.
            val folder = if (audio.id < 0) "user_adhans" else "adhans"
            val id = Math.abs(audio.id).toString()
            val path = "$folder/${StringUtils.padStart(3, id)}.mp3"
            val uri = Uri.parse(service.fileManager.resolve(path))
            val item = SourceFactory(service.dataSourceFactory).create(PlayableItem.fromUri(uri))
            val player = service.audioPlayer
            player.verifyThread()
            val sources = listOf(item)
            player.verifyThread()
            player.verifyThread()
            player.setMediaSources(sources, -1, -9223372036854775807L, true)
        }
        // An empty timeline means no source could be loaded, so the alarm is stopped instead of
        // playing silence.
        if (service.audioPlayer.timeline().windowCount() > 0) {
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

    private suspend fun runBookmark(chapter: BookChapter, vm: BookReaderViewModel) {
        if (enabled) {
            val writer = vm.playbackState.source
            val entry = FavoriteBookChapter(chapter.id, chapter.bookId)
            BlockingBridge.execute(writer.database, false, true, DispatchLambda(0, writer, entry))
        } else {
            vm.playbackState.removeFavorite(chapter.bookId, chapter.id)
        }
    }

    private suspend fun runSpring(h: ComposeLike, spec: SpringSpec) {
        // Disabled animates toward 0.8 rather than 0.
        val target = if (enabled) 1f else 0.8f
        h.animateTo(target, spec)
    }
}
