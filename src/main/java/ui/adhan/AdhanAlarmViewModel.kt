package ui.adhan

import alarm.AlarmStateProvider
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AdhanAudioRepository2
import app.adhan.SettingsRepositoryImpl
import app.sync.ChapterRepository
import books.BookRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import download.DownloadScope
import ir.obronix.android.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
    val storage: ChapterRepository,
    val fileManager: BookRepository,
    val alarmState: AlarmStateProvider,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * With no replay buffer, an event emitted while nothing collects waits until a collector
     * subscribes.
     */
    private val eventChannel = MutableSharedFlow<UiEvents>()
    val events: Flow<UiEvents> = eventChannel
    private val uiState: MutableStateFlow<ChooseMuezzinUiState> = MutableStateFlow(
        ChooseMuezzinUiState(
            selectedAdhanAudio = null,
            muezzins = emptyList(),
            playerState = PlayerState()
        )
    )


    val observableUiState: StateFlow<ChooseMuezzinUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {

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
        return audioRepository.insertAudio(name, durationSeconds, "AdhanAlarm").toInt()
    }


    /**
     * The player is released here because it is tied to this view model's lifetime; it must not be
     * used after clearing.
     */
    override fun onCleared() {
        adhanScheduler.player.release()
    }
}
