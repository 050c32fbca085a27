/*
 * Renders a book search screen with a search field and filter chips, then either recent searches
 * when the query is empty, or a heading and a result area. The caller owns the query text in
 * searchQuery. The field writes it on each keystroke, a recent-search click overwrites it, and
 * submitting passes its current value to onSearchSubmit. The result area is chosen in order:
 * loading placeholders when showQurWebPage is true, the NoResults view when isQuranContent is
 * true, otherwise the loaded results as a list or a three-column chapter grid. A click on any
 * loaded result goes to onChapterClick with that item.
 */
package app.search.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.search.results.SearchResultItems
import app.ui.components.ObronixComponents.Companion.SearchComponent
import reader.BookChapter
import reader.NoResults
import reader.SearchQuranChapter
import reader.SearchContentResultItem
import reader.RecentSearches
import reader.SearchChapterShimmerItem
import reader.SearchContentShimmerList
import reader.SearchFilterChips
import reader.SearchQuranChapterShimmerList
import reader.SearchTranslationResultItem

/**
 * Holds no state of its own: it reads the passed state and reports every change back through the
 * callbacks or the passed MutableState objects.
 */
@Composable
fun BookSearchScreen(
    innerPadding: PaddingValues,
    focusRequester: FocusRequester,
    searchQuery: MutableState<String>,
    onSearchSubmit: (String) -> Unit,
    state: NewBookSearchUiState,
    onFilterChange: (ContentItem) -> Unit,
    onChapterTitleLoaded: () -> Unit,
    showQurWebPage: Boolean,
    isQuranContent: Boolean,
    searchResults: SearchResultItems,
    onChapterClick: (ChapterUiModel) -> Unit,
    pendingSearch: MutableState<String?>
) {

    // The column first applies innerPadding and then consumeWindowInsets(innerPadding), so
    // children are not padded again for the same insets. The 16dp side margin is added after that.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("book:search")
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .padding(horizontal = 16.dp)
    ) {

        // onSearch reads searchQuery.value at the moment of submit, not the callback's argument.
        // onSearchValueChange resets pendingSearch to null only when the text becomes empty.
        SearchComponent(
            modifier = Modifier
                .padding(top = 16.dp)
                .focusRequester(focusRequester),
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            onSearchValueChange = { if (it.isEmpty()) pendingSearch.value = null },
            onSearch = { onSearchSubmit(searchQuery.value) }
        )

        // If state.searchFilters is null, orEmpty turns it into an empty list, so no chips are
        // drawn.
        SearchFilterChips(
            modifier = Modifier.padding(top = 12.dp),
            filters = state.searchFilters.orEmpty(),
            onFilterSelected = onFilterChange,
            selectedSearchFilter = state.selectedSearchFilter,
        )

        // Only a truly empty string shows recent searches. A query of spaces counts as non-empty
        // and shows the results branch.
        if (searchQuery.value.isEmpty()) {

            // Clicking a recent search only fills the field; nothing is submitted until onSearch
            // fires.
            RecentSearches(
                modifier = Modifier.padding(top = 24.dp),
                recentSearches = state.lastSearches,
                onRecentSearchClick = { searchQuery.value = it },
                onClearAll = onChapterTitleLoaded
            )


        } else {
            Spacer(modifier = Modifier.height(16.dp))

            // The heading puts the raw query in typographic quotes after a fixed prefix.
            val searchResultText = "جستجو برای  “" + searchQuery.value + "”"

            Text(
                text = searchResultText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurface)
            )

            // With the Translation filter selected, an extra line names state.translatorTitle in
            // straight quotes.
            if (state.selectedSearchFilter == ContentItem.Translation) {
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = "\"" + "ترجمه " + state.translatorTitle + "\"",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            when {

                // The order of these branches matters: if showQurWebPage and isQuranContent are
                // both true, the placeholders win.
                showQurWebPage -> {

                    // The placeholder shape depends on the filter and book. Chapter filter with
                    // bookId 2 shows a chapter shimmer list, Chapter with any other book shows a
                    // single shimmer item, and every other filter shows a content shimmer list.
                    if (state.selectedSearchFilter == ContentItem.Chapter) {
                        if (state.bookId == 2) {
                            SearchQuranChapterShimmerList()
                        } else {
                            SearchChapterShimmerItem()
                        }
                    } else {
                        SearchContentShimmerList(Modifier.padding(top = 16.dp))
                    }


                }

                isQuranContent -> {
                    // weight(1f) makes the view fill the column height left below the heading.
                    NoResults(Modifier.weight(1f))

                }

                else -> {
                    // This uses the same Chapter-and-bookId-2 test as the placeholder branch, here
                    // to pick a three-column grid with 8dp gaps in both directions.
                    if (state.selectedSearchFilter == ContentItem.Chapter && state.bookId == 2) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The grid expects every loaded item to be a QuranChapterUiState; any
                            // other type makes the cast throw. Null items are skipped.
                            items(searchResults.itemCount) { index ->
                                searchResults[index]?.let { chapter ->
                                    SearchQuranChapter((chapter as QuranChapterUiState).chapter) { onChapterClick(chapter) }
                                }
                            }
                        }

                    } else {

                        // weight(1f) gives the list the height left under the heading, so only the
                        // list scrolls.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            items(searchResults.itemCount) { index ->
                                // Each row as its kind shows it; a click opens it.
                                when (val result = searchResults[index]) {
                                    is SearchBookChapter -> BookChapter(Modifier, result.bookChapter.name, { onChapterClick(result) }, false, {})
                                    is SearchContent -> SearchContentResultItem(state.bookId, result.contentAndBookChapter, state.textSettings) { onChapterClick(result) }
                                    is SearchTranslation -> SearchTranslationResultItem(state.bookId, result.translationAndBookChapter, state.textSettings) { onChapterClick(result) }
                                    is QuranChapterUiState -> SearchQuranChapter(result.chapter) { onChapterClick(result) }
                                    // A null entry draws nothing in its row.
                                    null -> {}
                                }
                            }
                        }

                    }
                }

            }
        }
    }
}
