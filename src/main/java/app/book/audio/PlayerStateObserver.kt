package app.book.audio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.PlayerState

/**
 * بسته به نوع، یا برای شناسه‌ی داده‌شده کاری در viewModelScope اجرا می‌کند
 * یا وضعیت پخش را برای فصل جاری در UI State ثبت می‌کند.
 */
class PlayerStateObserver(
    private val viewModel: QuranChapterViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 expects an Int id and any other kind expects a PlayerState; a value of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // Int
                val refId = value as Int
                viewModel.viewModelScope.launch { viewModel.updateBookSyncAsync(refId) }
            }
            else -> { // PlayerState
                val player = value as PlayerState
                // With no bound audio service the update is dropped.
                val pb = viewModel.audioServiceBinder ?: return
                val service = pb.service
                val currentChapter = service.currentChapter
                // Prefer the id of the service's current chapter and fall back to its stored
                // chapterId.
                val serviceChapterId: Int? =
                    if (currentChapter != null) currentChapter.id else service.chapterId
                val currentChapterId = viewModel.currentState.value.chapterId
                // Only playback of the chapter this screen shows is written to the state.
                if (serviceChapterId == currentChapterId) {
                    viewModel.uiState.update { it.copy(playerState = player) }
                }
            }
        }
    }
}
