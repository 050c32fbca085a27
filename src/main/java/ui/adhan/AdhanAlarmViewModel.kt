package ui.adhan

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.adhan.AdhanAudioRepository as AdhanAudioRepository2
import app.adhan.DownloadRepository as DownloadScope
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanAudioDownloadItem
import app.content.ContentStates
import app.content.NoneState
import app.content.PerAdhanConfig
import app.content.SelectedState
import app.content.AdhanType
import app.result.AdhanUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import download.downloadWorkRequest
import java.io.File
import ir.obronix.android.R
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.download.status.getStatus
import adhan.ui.AdhanStateRefresher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.AudioPlaybackController
import playback.PlayerState
import registry.Analytics

@HiltViewModel
class AdhanAlarmViewModel @Inject constructor(
    logger: Analytics,
    val adhanRepository: SettingsRepositoryImpl,
    val audioRepository: AdhanAudioRepository2,
    val player: DownloadScope,
    val adhanScheduler: AudioPlaybackController,
    val storage: File,
    val fileManager: WorkManager,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * With no replay buffer, an event emitted while nothing collects waits until a collector
     * subscribes.
     */
    private val eventChannel = MutableSharedFlow<Int>()
    val events: Flow<Int> = eventChannel
    private val uiState: MutableStateFlow<ChooseMuezzinUiState> = MutableStateFlow(
        ChooseMuezzinUiState(
            selectedAdhanAudio = null,
            muezzins = emptyList(),
            playerState = PlayerState(0, 2, 0L)
        )
    )


    val observableUiState: MutableStateFlow<ChooseMuezzinUiState> = uiState

    /** The state that DownloadStateUpdater's collectors write. */
    @JvmField
    val _uiState: MutableStateFlow<ChooseMuezzinUiState> = uiState

    /** The screen's messages (string ids): a muezzin that is not downloaded can't be chosen. */
    val messages = eventChannel

    /** The prayer whose muezzin is chosen (the route's adhanType); none chooses the general adhan. */
    val adhanType: AdhanType? = savedStateHandle.get<String>("adhanType")?.let { name -> AdhanType.entries.firstOrNull { it.name == name } }

    init {
        // The muezzins with their download states, the chosen one marked, as the settings, the
        // download queue, the download job's status or the audios change (the first commit's
        // combine of these four into adhan.ui.AdhanStateRefresher).
        combine(
            adhanRepository.flag.map { setting -> adhanType?.let { (setting.perAdhanConfigs[it] as? PerAdhanConfig)?.adhanAudioId } ?: setting.adhanAudioId },
            player.currentDownloadFlow(),
            fileManager.getWorkInfosForUniqueWorkFlow("DownloadWorkName").map { getStatus(it) },
            audioRepository.getAdhanAudios("AdhanAlarm"),
        ) { selected, queue, status, audios -> AdhanStateRefresher(this)(selected, queue, status, audios) }.launchIn(viewModelScope)
        // The preview player's state into the UI state, and a download queue with items wakes the
        // download worker (DownloadStateUpdater's kinds 0 and 1, the first commit's collectors).
        @Suppress("UNCHECKED_CAST")
        adhanScheduler.playerState.onEach(DownloadStateUpdater(this, null, 0) as suspend (PlayerState) -> Unit).launchIn(viewModelScope)
        @Suppress("UNCHECKED_CAST")
        player.currentDownloadFlow().onEach(DownloadStateUpdater(this, null, 1) as suspend (app.content.DownloadQueueSection) -> Unit).launchIn(viewModelScope)
    }

    /** Stores [audioId] as the muezzin of [adhanType] (or the general one), once it is downloaded. */
    fun selectMuezzin(audioId: Int) {
        viewModelScope.launch {
            val state = uiState.value.muezzins.firstOrNull { it.audio.id == audioId }?.downloadState
            if (state != null && state != NoneState.instance) {
                messages.emit(R.string.choose_muezzin_not_downloaded_error_message)
                return@launch
            }
            selectAdhan(audioId)
        }
    }

    suspend fun selectAdhan(audioId: Int) {
        val type = adhanType
        if (type == null) {
            adhanRepository.setAdhanAudioId(audioId)
        } else {
            val setting = adhanRepository.flag.first()
            val configs = setting.perAdhanConfigs.entries.associate { (t, c) -> (t as AdhanType).name to c as PerAdhanConfig }
            // A prayer without its own volume yet keeps the adhans' volume (0 to 1).
            val volume = configs[type.name]?.volumePercentage ?: setting.adhanVolumePercentage
            adhanRepository.saveConfigs(configs + (type.name to PerAdhanConfig(audioId, volume)))
        }
        adhanScheduler.stop()
    }

    /**
     * A muezzin that is not downloaded goes first in the download queue; a failed one is queued
     * again; a queued one stays; a downloaded one is deleted. The queue's change wakes the download
     * worker (DownloadStateUpdater's kind 1).
     */
    fun downloadItemClick(item: AdhanAudioUiState) {
        viewModelScope.launch {
            when (item.downloadState) {
                NoneState.instance -> adhan.ui.AdhanAlarmReset(this@AdhanAlarmViewModel, item.audio.id)()
                ContentStates.Failed -> PlayAdhanAudioAction(this@AdhanAlarmViewModel, item, PlayAdhanAudioAction.Case.ENQUEUE).run()
                ContentStates.Queued -> Unit
                else -> PlayAdhanAudioAction(this@AdhanAlarmViewModel, item, PlayAdhanAudioAction.Case.ENQUEUE_FIRST).run()
            }
        }
    }

    fun seekToAudioPosition(seekPosition: Float) {
        adhanScheduler.seekTo(seekPosition.toLong())
    }

    /** Plays the chosen muezzin's file, or stops it when it plays. */
    fun toggleAudioPlay() {
        if (adhanScheduler.isPlaying) {
            adhanScheduler.stop()
        } else {
            val file = File(storage, AdhanUtils.getAdhanPath(uiState.value.selectedAdhanAudio ?: 1))
            adhanScheduler.player.setMediaItem(androidx.media3.common.MediaItem.fromUri(Uri.fromFile(file)))
            adhanScheduler.play()
        }
        uiState.update { it.copy(playerState = PlayerState(0, if (adhanScheduler.player.playWhenReady) 0 else 2, 0L)) }
    }

    /** Imports the picked file as a muezzin and chooses it; no pick (null) imports nothing. */
    fun importAudio(context: Context, uri: Uri?) {
        if (uri == null) return
        viewModelScope.launch {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                selectAdhan(importAudio(retriever, context, uri))
            } catch (e: Exception) {
                // An unreadable file or a non-numeric duration imports nothing.
                if (e is CancellationException) throw e
            } finally {
                retriever.release()
            }
        }
    }

    suspend fun importAudio(retriever: MediaMetadataRetriever, context: Context, uri: Uri): Int {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Integer division truncates, so 2500 ms gives 2 seconds; a missing duration stores 0.
        val durationSeconds = if (durationMs != null) durationMs.toInt() / 1000 else 0
        // Without an artist tag, the file name (minus its extension) is used, then a generic label.
        val name = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            ?: when (uri.scheme) {
                "content" -> context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // A missing column returns -1, which would make getString fail, so it is
                        // checked first.
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        // Only the last dot is cut, so "my.adhan.mp3" becomes "my.adhan"; a name
                        // without a dot is kept whole.
                        if (columnIndex != -1) cursor.getString(columnIndex)?.substringBeforeLast('.') else null
                    } else {
                        null
                    }
                }
                "file" -> uri.lastPathSegment?.substringBeforeLast('.')
                else -> null
            }
            ?: context.resources.getString(R.string.label_no_name)
        // The id comes back as a Long and is narrowed to Int here.
        val id = audioRepository.importAudio(name, durationSeconds, uri.toString()).toInt()
        // The picked file is copied under the new id to files/user_adhans, where the pickers and the alarm read it.
        File(storage, AdhanUtils.getAdhanPath(id)).apply { parentFile?.mkdirs() }.outputStream().use { out -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) } }
        return id
    }


    /**
     * The player is released here because it is tied to this view model's lifetime; it must not be
     * used after clearing.
     */
    override fun onCleared() {
        adhanScheduler.player.release()
    }
}
