package adhan.ui

import registry.Analytics
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.adhan.DownloadRepository
import app.content.AdhanAudioDownloadItem
import app.content.AdhanType
import app.content.ContentStates
import app.content.NoneState
import app.content.PerAdhanConfig
import app.content.SelectedState
import app.result.AdhanUtils
import download.downloadWorkRequest
import java.io.File
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.download.status.getStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reminder.AdhanReminderAction
import kotlinx.coroutines.flow.update
import ir.obronix.android.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.AudioPlaybackController
import playback.PlayerState
import app.adhan.AdhanAudioRepository
import app.adhan.SettingsRepositoryImpl as SettingsRepository

class AdhanReminderViewModel(
    logger: Analytics,
    internal val preferences: SettingsRepository,
    private val audioFileRepository: AdhanAudioRepository,
    internal val audioPlayer: AudioPlaybackController,
    private val downloader: DownloadRepository,
    internal val workManager: WorkManager,
    internal val fileStorage: File,
    private val ioDispatcher: CoroutineDispatcher,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _messages = MutableSharedFlow<Int>()
    val messages: SharedFlow<Int> = _messages

    /** The messages' channel that AdhanPlaybackStarter sends to. */
    internal val channel: MutableSharedFlow<Int> get() = _messages

    private val _uiState = MutableStateFlow(
        ChooseAdhanReminderUiState(null, emptyList(), PlayerState(0, 2, 0L))
    )
    val uiState: StateFlow<ChooseAdhanReminderUiState> = _uiState.asStateFlow()

    /** The prayer whose reminder audio is chosen (the route's adhanType); none chooses the general one. */
    private val adhanType: AdhanType? = savedStateHandle.get<String>("adhanType")?.let { name -> AdhanType.entries.firstOrNull { it.name == name } }

    init {
        // The reminder audios with their download states, the chosen one marked, as the settings,
        // the download queue, the download job's status or the audios change (the first commit's
        // combine of these four into AdhanReminderStateRefresher).
        combine(
            preferences.flag.map { setting -> reminderId(setting) },
            downloader.currentDownloadFlow(),
            workManager.getWorkInfosForUniqueWorkFlow("DownloadWorkName").map { getStatus(it) },
            audioFileRepository.getAdhanAudios("AdhanReminderAlarm"),
        ) { selected, queue, status, audios -> AdhanReminderStateRefresher(this)(selected, queue, status, audios) }.launchIn(viewModelScope)
        // The preview player's state into the UI state; a download queue with items wakes the download worker.
        audioPlayer.playerState.onEach(AdhanReminderAction(0, this, null)).launchIn(viewModelScope)
        downloader.currentDownloadFlow().onEach(AdhanReminderAction(1, this, null)).launchIn(viewModelScope)
    }

    init {
        viewModelScope.launch {
            // If the stored id no longer matches a known audio, the reminder falls back to id 0; a
            // valid selection is left untouched.
            val isAdhanSelected = checkAdhanSelected(reminderId(preferences.flag.first()))
            if (!isAdhanSelected) {
                selectAdhanReminder(0)
            }
        }
    }

    /** The stored reminder audio of the route's prayer, else the general one. */
    private fun reminderId(setting: app.content.AdhanSetting): Int =
        adhanType?.let { (setting.perAlarmConfigs[it] as? PerAdhanConfig)?.adhanAudioId } ?: setting.adhanReminderId

    private suspend fun checkAdhanSelected(audioId: Int): Boolean {
        return withContext(ioDispatcher) {
            audioFileRepository.audioById(audioId) != null
        }
    }

    /** The state that AdhanReminderStateRefresher writes. */
    internal val uiStateFlow: MutableStateFlow<ChooseAdhanReminderUiState> get() = _uiState

    /** Stores [audioId] as the reminder audio of the route's prayer (or the general one), once it is downloaded or bundled. */
    fun selectAdhanReminder(audioId: Int) {
        viewModelScope.launch {
            val state = _uiState.value.adhanReminderAudios.firstOrNull { it.audio.id == audioId }
            // An audio not listed yet (one just imported, its file copied) is stored as it is.
            if (state != null && state.downloadState != null && state.downloadState != NoneState.instance) {
                _messages.emit(R.string.choose_adhan_reminder_not_downloaded_error_message)
                return@launch
            }
            audioFileRepository.audioById(audioId)?.let {
                // The choice changes only when the id resolves, so an unknown id leaves the old
                // choice in place.
                storeReminder(audioId)
            }
        }
    }

    private suspend fun storeReminder(audioId: Int) {
        val type = adhanType
        if (type == null) {
            preferences.setAsrMethod(audioId)
        } else {
            val setting = preferences.flag.first()
            val configs = setting.perAlarmConfigs.entries.associate { (t, c) -> (t as AdhanType) to c as PerAdhanConfig }
            // An alarm without its own volume yet keeps the reminders' volume (0 to 1).
            preferences.savePerAlarmConfigs(configs + (type to PerAdhanConfig(audioId, configs[type]?.volumePercentage ?: setting.adhanReminderVolumePercentage)))
        }
    }

    fun seekToAudioPosition(seekPosition: Float) {
        // The fractional part of the seek position is dropped before seeking.
        audioPlayer.seekTo(seekPosition.toLong())
    }

    fun toggleAudioPlay() {
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        } else {
            // The chosen audio from its file, or a bundled one from the assets (AdhanSourceLoader).
            viewModelScope.launch { AdhanSourceLoader(this@AdhanReminderViewModel, _uiState.value.selectedReminderAdhanAudio ?: 0)() }
        }
    }

    /** The audios that the preview reads (AdhanSourceLoader, AdhanAssetCheck). */
    internal val adhanRepository: AdhanAudioRepository get() = audioFileRepository

    /** Whether [adhanId] is bundled in the assets, with no file to download (AdhanAssetCheck). */
    suspend fun isAdhanSelected(adhanId: Int): Boolean = AdhanAssetCheck(this, adhanId)()

    /** The download queue that the first commit's AdhanDownloadTask and AdhanCancelTask change. */
    internal val downloadScope: DownloadRepository get() = downloader

    /**
     * A downloaded audio is deleted, the chosen one falling back to the reminders' default (the
     * first commit's AdhanReminderReset); a queued or downloading one is taken out of the
     * download queue (AdhanCancelTask); any other is queued (AdhanDownloadTask), which wakes the
     * download worker (AdhanReminderAction's kind 1).
     */
    fun downloadItemClick(audioUi: AdhanAudioUiState) {
        viewModelScope.launch {
            if (audioUi.downloadState == NoneState.instance) {
                AdhanReminderReset(this@AdhanReminderViewModel, audioUi.audio.id)()
                return@launch
            }
            if (audioUi.downloadState is SelectedState || audioUi.downloadState == ContentStates.Queued) {
                AdhanCancelTask(this@AdhanReminderViewModel, audioUi)()
                return@launch
            }
            AdhanDownloadTask(this@AdhanReminderViewModel, audioUi)()
        }
    }

    fun chooseUserAdhanAudio(context: Context, uri: Uri?) {
        // A null uri means the picker was dismissed, so nothing is imported.
        if (uri == null) return
        viewModelScope.launch {
            // The retriever is released in finally so its native resources are freed even when the
            // data source or metadata read fails.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                val audioId = readAudioDuration(retriever, context, uri)
                selectAdhanReminder(audioId)
            } catch (e: Exception) {
                // An unreadable file or a non-numeric duration imports nothing.
                if (e is CancellationException) throw e
            } finally {
                retriever.release()
            }
        }
    }

    // Stores the picked audio under its metadata and returns the new audio id
    private suspend fun readAudioDuration(
        retriever: MediaMetadataRetriever,
        context: Context,
        uri: Uri
    ): Int {
        // METADATA_KEY_DURATION is in milliseconds, so integer division truncates to whole
        // seconds, e.g. "185400" gives 185. A missing duration becomes 0; a non-numeric string
        // throws here.
        val duration = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.let { it.toInt() / 1000 } ?: 0 // to Seconds

        // Without an artist tag the audio is stored under the localized "no name" label, never a
        // null name.
        val name = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_ARTIST
        ) ?: context.resources.getString(R.string.label_no_name)

        // The returned row id is narrowed to Int because preferences store the selected audio as
        // an Int.
        val id = audioFileRepository.importAudio(name, duration, uri.toString()).toInt()
        // The picked file is copied under the new id to files/user_adhans, where the pickers and the alarm read it.
        File(fileStorage, AdhanUtils.getAdhanPath(id)).apply { parentFile?.mkdirs() }.outputStream().use { out -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) } }
        return id
    }

    override fun onCleared() {
        // The player is released with the ViewModel, so the controller must not be used after
        // onCleared.
        audioPlayer.player.release()
    }

}
