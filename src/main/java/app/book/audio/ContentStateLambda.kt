package app.book.audio

import app.content.ReciteSettings
import app.content.TextSettings
import kotlinx.coroutines.flow.update

/**
 * Non-Quran content keeps the previous reciter in state; only the settings are replaced, so no
 * repository lookup happens.
 */
internal suspend fun QuranChapterViewModel.updateReciteSettings(settings: ReciteSettings) {
    // Only Quran content looks up the selected reciter
    if (!state.value.isQuran) {
        uiState.update { it.copy(reciteSettings = settings) }
        return
    }

    // An unknown reciter id yields null, which clears the reciter in state.
    val reciter = chapterRepository.getBookReciter(settings.selectedReciterId)?.reciter
    uiState.update { it.copy(reciteSettings = settings, reciter = reciter) }
}

internal suspend fun QuranChapterViewModel.updateTextSettings(settings: TextSettings) {
    // Translators are reloaded only when the selection changed
    if (state.value.textSettings?.selectedTranslatorIds != settings.selectedTranslatorIds) {
        // The chapter's contents are loaded again with the newly selected translators.
        advanceToUnit(settings.selectedTranslatorIds)
    }

    uiState.update { it.copy(textSettings = settings) }
}
