package adhan.ui

import registry.Analytics
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.DownloadScheduler
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigator
import playback.AudioPlaybackController
import playback.PlayerState
import reminder.ReminderPreferencesRepository
import app.adhan.AdhanAudioRepository
import repository.SettingsRepository
import storage.FileStorage

class AdhanReminderViewModel(
    logger: Analytics,
    private val preferences: SettingsRepository,
    private val audioFileRepository: AdhanAudioRepository,
    private val reminderPreferences: ReminderPreferencesRepository,
    private val audioPlayer: AudioPlaybackController,
    private val downloader: DownloadScheduler,
    private val navigator: Navigator,
    private val fileStorage: FileStorage,
    private val ioDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _messages = MutableSharedFlow<Int>()
    val messages: SharedFlow<Int> = _messages

    private val _uiState = MutableStateFlow(
        ChooseAdhanReminderUiState(null, emptyList(), PlayerState())
    )
    val uiState: StateFlow<ChooseAdhanReminderUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // If the stored id no longer matches a known audio, the reminder falls back to id 0; a
            // valid selection is left untouched.
            val isAdhanSelected = checkAdhanSelected(preferences.userAdhanAudio)
            if (!isAdhanSelected) {
                selectAdhanReminder(0)
            }
        }
    }

    private suspend fun checkAdhanSelected(audioId: Int): Boolean {
        return withContext(ioDispatcher) {
            audioFileRepository.audioById(audioId) != null
        }
    }

    fun selectAdhanReminder(audioId: Int) {
        viewModelScope.launch {
            audioFileRepository.audioById(audioId)?.let {
                preferences.userAdhanAudio = audioId
                // The alarm sound points at the file for the chosen audio id; both preferences
                // change only when the id resolves, so an unknown id leaves the old choice in
                // place.
                preferences.alarmSoundUri = Uri.fromFile(fileStorage.getAudioFile(it.id))
            }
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
            audioPlayer.play()
        }
    }

    fun downloadItemClick(audioUi: AdhanAudioUiState) {
        viewModelScope.launch {
            downloader.download(audioUi.audio)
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
                val audioId = readAudioDuration(retriever, context)
                selectAdhanReminder(audioId)
            } finally {
                retriever.release()
            }
        }
    }

    // Stores the picked audio under its metadata and returns the new audio id
    private suspend fun readAudioDuration(
        retriever: MediaMetadataRetriever,
        context: Context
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
        return audioFileRepository.insertAudio(name, duration, "AdhanReminderAlarm").toInt()
    }

    override fun onCleared() {
        // The player is released with the ViewModel, so the controller must not be used after
        // onCleared.
        audioPlayer.player.release()
    }

}
