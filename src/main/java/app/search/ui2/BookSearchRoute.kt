/*
 * Connects BookSearchViewModel2 to BookSearchScreen. It collects the screen state and the paged
 * results, and keeps the typed query and a pending search in remembered state. The loading and
 * empty flags come from the results' refresh state.
 */
package app.search.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * The book search's destination: [BookSearchScreen] with the view model's state and results; a
 * submitted query searches (and joins the recent searches), a chip changes what is searched, a
 * result opens through [onResultClick]. Placeholders show while the results load, the empty view
 * when none are found.
 */
@Composable
fun BookSearchRoute(onResultClick: (ChapterUiModel) -> Unit, viewModel: BookSearchViewModel2) {
    // Until the view model has a state, the route returns early and draws nothing.
    val state = viewModel.screenState.collectAsState().value ?: return
    val results = viewModel.searchResults.collectAsLazyPagingItems()
    val searchQuery = remember { mutableStateOf("") }
    val pendingSearch = remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Worked case: while a refresh loads, showQurWebPage is true. If the refresh finishes with
    // itemCount 0, isQuranContent is true. When rows exist, both flags are false.
    BookSearchScreen(
        PaddingValues(), focusRequester, searchQuery, viewModel::search, state, viewModel::selectFilter, viewModel::clearRecentSearches,
        showQurWebPage = results.loadState.refresh is LoadState.Loading,
        isQuranContent = results.loadState.refresh is LoadState.NotLoading && results.itemCount == 0,
        searchResults = results, onChapterClick = onResultClick, pendingSearch = pendingSearch,
    )
}
