/*
 * Applies one update to the chapter view model, picked by kind, and casts value to the type that
 * kind expects. A value of another type throws ClassCastException. Kinds 0 to 2 copy fields into
 * uiState. Kind 3 passes a playback context to the player state and to the bound controller. Any
 * other kind switches reciter and restarts the observation of the reciter's storage directory.
 */
package app.book.audio

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.content.BookChapterReciter
import app.content.PlaybackEventContext
import app.content.SoundSetting
import tasks.ReaderStateUpdateFlow

class ReaderStateUpdate(
    val kind: Int,
    val value: Any?,
    val viewModel: QuranChapterViewModel,
) {
    operator fun invoke() {
        when (kind) {
            0 -> {
                viewModel.uiState.update { state ->
                    state.copy(topBarChapterName = value as String)
                }
            }

            1 -> {
                // An empty list hides the sound setting popup, and a non-empty one shows it.
                viewModel.uiState.update { state ->
                    state.copy(contents = value as List<*>, shouldShowSoundSettingPopup = value.isNotEmpty())
                }
            }

            2 -> {
                viewModel.uiState.update { state ->
                    state.copy(
                        messageTypeSoundSetting = value as SoundSetting,
                    )
                }
            }

            3 -> {
                val context = value as PlaybackEventContext
                viewModel.playerState.m(context)
                // The player state always gets the context, but the controller gets it only while
                // a service is bound.
                viewModel.audioService?.let { service ->
                    service.binder.controller().playbackContext = context
                }
            }

            else -> {
                val reciter = value as BookChapterReciter
                // keeps only the path below the storage root, or the whole address when it lies elsewhere
                viewModel.chapterTitle = cl.p_2.X0(reciter.reciter, "https://reader.example/storage", reciter.reciter)
                viewModel.selectedIndex = reciter.id
                // The previous observation job is cancelled first, so only one collector for a
                // reciter directory runs at a time.
                viewModel.chapterId?.cancel(null)
                val chapterDao = viewModel.chapterDao
                // The double-bang operator throws if chapterTitle is null or the resulting path
                // has no parent directory.
                val parentFile = File(chapterDao.storagePath, viewModel.chapterTitle!!).parentFile!!
                // combine waits until the directory, settings and dispatcher flows have each
                // emitted once, then runs the transform on every later emission from any of them.
                // It is collected on viewModelScope.
                viewModel.chapterId =
                    combine(
                        chapterDao.observeDirectory(parentFile),
                        viewModel.settingsDao.observeSettings(),
                        viewModel.ioDispatcher.flow,
                        ReaderStateUpdateFlow(viewModel, null),
                    ).launchIn(viewModel.viewModelScope)

                viewModel.uiState.update { state ->
                    state.copy(audioSource = reciter.audio)
                }
            }
        }
    }
}
