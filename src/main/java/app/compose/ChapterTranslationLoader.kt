/*
 * Builds the sound-settings UI state for a chapter from the display mode, the sheet's audio type,
 * the text and recite settings and the chapter's reciter. ChapterViewModel passes invoke to
 * combine, so this runs again whenever any of those inputs emits. Each run reads the translator
 * selected under key 2 and may store a new audio type in the background. It then loads reciters
 * through the view model and moves the selected reciter to the front of the list.
 */
package app.compose

import androidx.lifecycle.viewModelScope
import app.content.BookChapterReciter
import app.content.QuranAudioType
import app.content.ReciteSettings
import app.content.TextSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.compose.QiraatSettingUiState as ChapterUiState
import app.compose.ShowView as PlayerDisplayMode

internal class ChapterTranslationLoader(
    private val viewModel: ChapterViewModel
) {
    suspend operator fun invoke(
        mode: PlayerDisplayMode,
        quranAudioType: QuranAudioType,
        textSettings: TextSettings,
        reciteSettings: ReciteSettings,
        reciter: BookChapterReciter?,
    ): ChapterUiState {
        // Takes the id paired with key 2 from the selected translator pairs, or null when no pair
        // has key 2.
        val translatorId = textSettings.selectedTranslatorIds.firstOrNull { it.first == 2 }?.second
        // Uses only the first emission of the translator list; selectedItem stays null when
        // translatorId is null or no translator has that id.
        val selectedItem = viewModel.bookTranslatorRepository.getTranslators(2).first()
            .firstOrNull { translatorId != null && it.id == translatorId }

        // A translator without audio can only be shown with the text-and-Quran-audio mode.
        if (selectedItem != null && selectedItem.nameReciter == null) {
            if (reciteSettings.typeQuranAudio != QuranAudioType.TEXT_QURAN_AUDIO) {
                // This write is launched rather than awaited, so the state returned below is built
                // before the change is stored.
                viewModel.viewModelScope.launch {
                    viewModel.settingsRepository.setAudioType(QuranAudioType.TEXT_QURAN_AUDIO)
                }
            }
        }

        val items = viewModel.loadTranslations().toMutableList()
        // With a chapter, the reciter from the chapter's flow is used; without one, the stored
        // reciter id is looked up instead.
        val selected = if (!viewModel.hasNoChapter) {
            reciter
        } else {
            viewModel.bookRepository.getBookReciter(reciteSettings.selectedReciterId)
        }

        // Moves the selected reciter to the front of the list.
        if (selected != null) {
            // Example: index 3 is removed and then inserted at 0; index 0 stays put; index -1
            // (absent) is only inserted, so the list grows by one.
            val index = items.indexOfFirst { it.id == selected.id }
            if (index > 0) {
                items.removeAt(index)
            }
            if (index != 0) {
                items.add(0, selected)
            }
        }

        return ChapterUiState(
            reciteSettings.playSpeed,
            reciteSettings.lineRepetition,
            reciteSettings.surahRepetition,
            reciteSettings.playerDisplayMode,
            selected,
            items,
            viewModel.chapterId,
            quranAudioType,
            selectedItem,
            mode
        )
    }
}
