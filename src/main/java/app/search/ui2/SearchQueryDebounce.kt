package app.search.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Submits the pending query after a short delay once the state holds the same search term, then clears it.
private suspend fun SearchQueryDebounce(
    state: NewBookSearchUiState,
    hasQuery: Boolean,
    isForced: Boolean,
    onDebounced: (String) -> Unit,
    searchQueryState: MutableState<String?>
) {
    // Blank or null pending terms do nothing and are left in place.
    val query = searchQueryState.value?.takeIf { it.isNotBlank() }

    if (query != null) {
        // Only acts once the state has the same term and hasQuery is false; otherwise the pending
        // term stays for a later call.
        if (state.searchTrem == query && !hasQuery) {
            delay(300)
            if (isForced) {
                onDebounced(query)
            }

            // Cleared whether or not isForced, so an unforced pass drops the term without
            // submitting it.
            searchQueryState.value = null
        }
    }
}
