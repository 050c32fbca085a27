package app.search.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.AppConfigProvider
import app.content.DispatcherProvider
import app.data.ChangelogRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import registry.Analytics

@HiltViewModel
class FavoriteSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    val repository: ChangelogRepository,
    val config: AppConfigProvider,
    val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Null when the saved state has no "searchType"; a present value that is not an integer throws
     * NumberFormatException when the view model is built.
     */
    val searchType = savedStateHandle.get<String>("searchType")?.toInt()

    /**
     * Mutable source of the results, kept apart from the read-only view below.
     */
    val dataFlow = MutableStateFlow(FavoriteSearchUiState(emptyList()))
    /**
     * Exposes dataFlow as a read-only StateFlow so screens can observe it but not write to it.
     */
    val resultsState: StateFlow<FavoriteSearchUiState> = dataFlow

    /** The context the screen's searches run in: the dispatchers' io. */
    val scope get() = dispatchers.io

    /**
     * Publishes the favourite chapters whose name holds [query]; with [append] they follow the
     * results already shown, else they replace them.
     */
    suspend fun onSearch(query: String, append: Boolean) {
        val found = repository.searchFavorites(query)
        dataFlow.update { it.copy(chapters = if (append) it.chapters + found else found) }
    }
}
