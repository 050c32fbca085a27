package app.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.BookTranslatorRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.data.lists.ReciterFlow
import registry.Analytics
import app.content.QuranAudioType
import app.model.Reciter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Chapter screen state; a chapter id of -1 or none in the saved state switches every lookup to the
 * no-chapter path.
 */
class ChapterViewModel(
    savedStateHandle: SavedStateHandle,
    val settingsRepository: SettingsRepositoryImpl,
    val bookRepository: ReciterRepositoryImpl,
    val bookTranslatorRepository: BookTranslatorRepository,
    logger: Analytics,
) : ViewModel() {
    val chapterId: Int?

    val hasNoChapter: Boolean

    val saveState = MutableStateFlow(QuranAudioType.TEXT_QURAN_AUDIO)

    val validateState: MutableStateFlow<PlayerDisplayMode> = MutableStateFlow(PlayerDisplayMode(false, false))

    val validateStateFlow: StateFlow<PlayerDisplayMode> = validateState.asStateFlow()

    val translations: StateFlow<ChapterUiState?>

    init {
        // -1 means that no chapter was passed.
        chapterId = savedStateHandle.get<Int>("chapterId")?.takeIf { c -> c != -1 }
        // Set once here; loadTranslations relies on it being false only when chapterId is
        // non-null, so its !! cannot throw.
        hasNoChapter = (chapterId == null)

        val reciter = if ((chapterId != null)) {
            bookRepository.getReciter(chapterId)
        } else {
            ReciterFlow(5, null)
        }

        // combine emits only after each source has emitted once; until then, and before any
        // collector, the state stays null. WhileSubscribed stops the upstream when no one
        // collects.
        translations =
            combine(
                validateStateFlow,
                saveState.asStateFlow(),
                settingsRepository.settingsFlow,
                settingsRepository.cityFlow,
                reciter,
                ChapterTranslationLoader(this)::invoke
            ).stateIn(
                this.viewModelScope,
                SharingStarted.WhileSubscribed(),
                null)
    }

    /**
     * Returns at most five reciters, from the book list without a chapter or the chapter's list
     * with one.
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
}
