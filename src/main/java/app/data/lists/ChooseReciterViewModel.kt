package app.data.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.DataFilterLambda
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.content.BookReciter
import app.content.DetailHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The reciter picker (setting/qiraat/reciters): the Quran's reciters (book 2) with the chosen one
 * (ReciteSettings' selectedReciterId); a click stores the reciter as the chosen one.
 */
class ChooseReciterViewModel(
    settings: SettingsRepositoryImpl,
    private val reciters: ReciterRepositoryImpl,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ChooseReciterUiState> = combine(
        settings.reciterSetting.map { it?.selectedReciterId },
        flow { emit(reciters.getBookReciters(2)) },
        DataFilterLambda(2) as suspend (Int?, List<BookReciter>) -> ChooseReciterUiState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChooseReciterUiState(null, emptyList()))

    fun onReciterClick(holder: DetailHolder) {
        viewModelScope.launch { reciters.selectReciter(holder.id) }
    }
}
