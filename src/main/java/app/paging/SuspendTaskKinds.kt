package app.paging

import app.compose.ChapterViewModel
import app.content.DetailHolder
import app.content.QuranAudioType
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The part of SuspendTask.kt that is built: its kinds 17 and 18, the sound settings sheet's reciter
 * and audio type (the receiver is the sheet's app.compose.ChapterViewModel, which
 * app.compose.SettingsEventHandler launches them on), and its kind 22, the home's calendar tooltip
 * (app.adhan2.HomeTopBar launches it on the flag and the tooltip's state). SuspendTask.kt, out of the build, holds the
 * whole class: its other kinds wait on classes that stand nowhere; when it comes in, this file goes.
 */
class SuspendTask(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> {
                val track = payload as DetailHolder
                val model = receiver as ChapterViewModel
                val selectedId = model.chapterId
                // With no chapter the reciter goes to the settings; otherwise the chapter's chosen
                // reciter is stored (by its book_chapter_reciter row id, as the reader reads it) on
                // the repository's dispatcher.
                if (selectedId == null) {
                    model.bookRepository.selectReciter(track.id)
                } else {
                    model.bookRepository.selectChapterReciter(selectedId, track.id)
                }
            }
            18 -> {
                val mode = payload as QuranAudioType
                val model = receiver as ChapterViewModel
                val repository = model.settingsRepository
                val uiState = model.validateState
                model.saveState.value = mode
                val screen = model.translations.value
                val url = screen?.bookTranslator?.nameReciter
                // With the translator's audio available the type is saved at once. Without it, only
                // TEXT_QURAN_AUDIO is saved; any other type is shown but left pending (the error).
                if (url != null) {
                    repository.setAudioType(mode)
                    uiState.value.isShowErrorTranslator = false
                } else if (mode != QuranAudioType.TEXT_QURAN_AUDIO) {
                    uiState.value.isShowErrorTranslator = true
                } else {
                    repository.setAudioType(mode)
                    uiState.value.isShowErrorTranslator = false
                }
            }
            22 -> {
                val flag = receiver as State<Boolean>
                val tooltip = payload as TooltipState
                // Shows the tooltip while the flag is set; the second check runs after show
                // returns and dismisses it if the flag has been cleared by then.
                if (flag.value) {
                    tooltip.show(MutatePriority.PreventUserInput)
                }
                if (tooltip.isVisible && !flag.value) {
                    tooltip.dismiss()
                }
            }
            else -> error("SuspendTask kind $kind stands in SuspendTask.kt, out of the build")
        }
    }
}
