/*
 * Holds the state of a chapter's sound-settings sheet. At construction it reads the chapter id
 * from saved state and chooses a reciter flow. It then combines five sources into translations
 * through ChapterTranslationLoader: display mode, the sheet's audio type, text settings, non-null
 * reciter settings and the reciter. That flow is shared while subscribed and starts as null. The
 * setters either hand a change to SettingsEventHandler with a numeric selector or write the data
 * store directly, and stored changes come back through the repository flows.
 */
package app.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.BookTranslatorRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.data.lists.ReciterFlow
import registry.Analytics
import app.content.QuranAudioType
import app.content.BookChapterReciter
import app.content.DetailHolder as Reciter
import app.content.RepetitionMode
import app.compose.QiraatSettingUiState as ChapterUiState
import app.compose.ShowView as PlayerDisplayMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ChapterViewModel(
    savedStateHandle: SavedStateHandle,
    val settingsRepository: SettingsRepositoryImpl,
    val bookRepository: ReciterRepositoryImpl,
    val bookTranslatorRepository: BookTranslatorRepository,
    logger: Analytics,
) : ViewModel() {
    val chapterId: Int?

    val hasNoChapter: Boolean

    /**
     * Audio type shown by the sheet; it stays TEXT_QURAN_AUDIO until loadSoundSettings replaces it
     * with the stored value.
     */
    val saveState = MutableStateFlow(QuranAudioType.TEXT_QURAN_AUDIO)

    val validateState: MutableStateFlow<PlayerDisplayMode> = MutableStateFlow(PlayerDisplayMode(false, false))

    val validateStateFlow: StateFlow<PlayerDisplayMode> = validateState.asStateFlow()

    val translations: StateFlow<ChapterUiState?>

    init {
        // -1 means that no chapter was passed.
        chapterId = savedStateHandle.get<Int>("chapterId")?.takeIf { c -> c != -1 }
        // Fixed at construction; the loader and loadTranslations read it to choose between chapter
        // and book reciter queries.
        hasNoChapter = (chapterId == null)

        // Without a chapter, a ReciterFlow built from 5 and null supplies the reciter stream; the
        // loader does not use its values, but it must still emit because combine waits for every
        // source.
        val reciter = if ((chapterId != null)) {
            bookRepository.getReciter(chapterId)
        } else {
            @Suppress("UNCHECKED_CAST")
            (ReciterFlow(5, null) as Flow<BookChapterReciter?>)
        }

        // combine emits only after each source has emitted once, so translations stays null until
        // reciter settings are non-null and the reciter flow emits; WhileSubscribed stops the
        // upstream when the last collector leaves.
        translations =
            combine(
                validateStateFlow,
                saveState.asStateFlow(),
                settingsRepository.textSettingsFlow,
                settingsRepository.reciterSetting.filterNotNull(),
                reciter,
                ChapterTranslationLoader(this)::invoke
            ).stateIn(
                this.viewModelScope,
                SharingStarted.WhileSubscribed(),
                null)
    }

    /**
     * Returns at most five reciters: book reciters for group 2 when no chapter was given,
     * otherwise the chapter's own reciters; chapterId!! holds because hasNoChapter is false only
     * when chapterId is non-null.
     */
    suspend fun loadTranslations(): List<Reciter> {
        val source = if ((hasNoChapter)) {
            bookRepository.getBookReciters(2)
        } else {
            bookRepository
                .getBookChapterReciters(chapterId!!)
        }
        return source.take(5)
    }

    /** The sound settings sheet's state: [translations]. */
    val settingsState: StateFlow<ChapterUiState?> get() = translations

    /**
     * Loads the sheet's own choices from the stored settings: the audio type it shows and whether
     * the audio type's "new" label shows (ConnectionStateUpdater).
     */
    fun loadSoundSettings() {
        viewModelScope.launch {
            // Reads one snapshot of the stored settings; assigning saveState makes the combine
            // emit again, so translations is rebuilt with the stored audio type.
            saveState.value = settingsRepository.holder.settings.first().reciteSettings.typeQuranAudio
            ConnectionStateUpdater(this@ChapterViewModel).updatePosition()
        }
    }

    /**
     * The second SettingsEventHandler argument selects the setting: 0 reciter, 1 line repetition,
     * 2 surah repetition, 3 audio type.
     */
    fun setReciter(reciter: Reciter) = SettingsEventHandler(this, 0).invoke(reciter)

    fun setLineRepetition(mode: RepetitionMode) = SettingsEventHandler(this, 1).invoke(mode)

    fun setSurahRepetition(mode: RepetitionMode) = SettingsEventHandler(this, 2).invoke(mode)

    fun setQuranAudioType(type: QuranAudioType?) {
        // A null type changes nothing.
        if (type != null) SettingsEventHandler(this, 3).invoke(type)
    }

    /** Stores how the player shows (ReciteSettings' playerDisplayMode). */
    fun setPlayerDisplay(mode: app.content.PlayerDisplayMode) {
        viewModelScope.launch {
            // Replaces only playerDisplayMode inside reciteSettings and keeps the rest of the
            // stored settings.
            settingsRepository.holder.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(playerDisplayMode = mode)) }
        }
    }

    /** Counts an opening of the sheet that showed the audio type's "new" label. */
    fun saveShowFeatureTypeQuranAudio() {
        viewModelScope.launch { ConnectionStateUpdater(this@ChapterViewModel).incrementCount() }
    }
}
