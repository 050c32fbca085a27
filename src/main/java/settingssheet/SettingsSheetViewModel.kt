package settingssheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.BookTranslatorRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.compose.QiraatSettingUiState
import app.compose.ShowView
import app.content.BookReciter
import app.content.BookTranslator
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.RepetitionMode
import ir.obronix.android.core.datastore.model.DataStoreReciteSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The Quran's sound settings sheet (setting/bottom_sheet_qiraat, for a chapter's audio when
 * chapterId is given): the stored recitation settings with the chosen reciter and the Quran's
 * chosen translator; each choice is stored in the settings' ReciteSettings.
 */
class SettingsSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val settings: SettingsRepositoryImpl,
    private val reciters: ReciterRepositoryImpl,
    private val translators: BookTranslatorRepository,
) : ViewModel() {
    /** The chapter whose audio the sheet sets, or null for the Quran (-1 in the route). */
    private val chapterId: Int? = savedStateHandle.get<Int>("chapterId")?.takeIf { it != -1 }

    private val state = MutableStateFlow<QiraatSettingUiState?>(null)
    val settingsState: StateFlow<QiraatSettingUiState?> = state.asStateFlow()

    private var loaded = false
    private var featureLabelSaved = false

    /** Starts following the stored settings; the sheet calls it once it shows. */
    fun loadSoundSettings() {
        if (loaded) return
        loaded = true
        viewModelScope.launch {
            val quranReciters: List<BookReciter> = reciters.getBookReciters(2).take(5)
            settings.holder.settings.map { it.reciteSettings to it.textSettings.selectedTranslators }.distinctUntilChanged().collect { (recite, chosen) ->
                val translator = chosen.firstOrNull { it.first == 2 }?.second?.let { id ->
                    translators.translatorName(id)?.let { BookTranslator(id, it, false, true, null) }
                }
                val type = recite.typeQuranAudio
                state.value = QiraatSettingUiState(
                    recite.playSpeed, recite.lineRepetition, recite.surahRepetition, recite.playerDisplayMode,
                    reciters.getBookReciter(recite.selectedReciterId), quranReciters, chapterId, type, translator,
                    ShowView().apply {
                        // A translation's audio needs a chosen translator.
                        isShowErrorTranslator = type != QuranAudioType.TEXT_QURAN_AUDIO && translator == null
                        // The audio type is new to the user for the first three openings of the sheet.
                        isShowLabelNewFeatureTypeAudioQuran = recite.countLabelNewFeatureTypeQuranAudio < NEW_FEATURE_OPENINGS
                    },
                )
            }
        }
    }

    fun setReciter(reciter: BookReciter) = viewModelScope.launch { reciters.selectReciter(reciter.id) }

    fun setLineRepetition(mode: RepetitionMode) = update { it.copy(lineRepetition = mode) }

    fun setSurahRepetition(mode: RepetitionMode) = update { it.copy(surahRepetition = mode) }

    fun setPlayerDisplay(mode: PlayerDisplayMode) = update { it.copy(playerDisplayMode = mode) }

    fun setQuranAudioType(type: QuranAudioType?) {
        if (type != null) update { it.copy(typeQuranAudio = type) }
    }

    /** Counts one opening of the sheet that showed the audio type's "new" label (once per sheet). */
    fun saveShowFeatureTypeQuranAudio() {
        if (featureLabelSaved) return
        featureLabelSaved = true
        update { it.copy(countLabelNewFeatureTypeQuranAudio = it.countLabelNewFeatureTypeQuranAudio + 1) }
    }

    private fun update(change: (DataStoreReciteSettings) -> DataStoreReciteSettings) {
        viewModelScope.launch { settings.holder.dataStore.updateData { it.copy(reciteSettings = change(it.reciteSettings)) } }
    }

    private companion object {
        const val NEW_FEATURE_OPENINGS = 3
    }
}
