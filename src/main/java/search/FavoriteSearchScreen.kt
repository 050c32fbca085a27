/*
 * Searches the favourite chapters by name and lists the results under a search bar. The query
 * lives in a remembered state that both the bar and the search effect share. Each change either
 * clears the view model's chapters or starts a search in the view model's scope. The view model's
 * result state drives the list, whose rows open either a chapter or other content.
 */
package search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.fonts.body
import app.search.ui.FavoriteSearchUiState
import app.search.ui.FavoriteSearchViewModel
import app.search.ui.IndexedItemContent
import app.search.ui.SearchSuspendLambda
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The favourites' search (list/favorite/search): a bar with the back arrow and the query's field
 * (its clear icon while it holds text) over the favourite chapters whose name holds the query. A
 * query of fewer than two characters clears the results; a chapter's row opens it ([onOpenChapter],
 * as the favourites list does), any other item's row its contents ([onOpenContent]).
 */
@Composable
fun FavoriteSearchScreen(
    onBack: () -> Unit,
    onOpenContent: (Any?) -> Unit,
    onOpenChapter: (Any?) -> Unit,
    viewModel: FavoriteSearchViewModel = hiltViewModel(),
) {
    // Reading the collected value makes each new UI state recompose the screen.
    val state = viewModel.resultsState.collectAsState().value
    // Held with remember, not rememberSaveable, so a recreated screen starts with an empty query.
    val query = remember { mutableStateOf("") }
    // Each change of the query searches again (the compiled screen's callback on its view model).
    LaunchedEffect(viewModel) {
        // Text under two characters ("a") clears the chapters in the view model's data, while "ab"
        // or longer searches. The search runs in the view model's scope, with viewModel.scope
        // added to its context, so it goes on after this effect ends.
        SearchSuspendLambda({ text ->
            if (text.length < 2) {
                viewModel.dataFlow.update { it.copy(chapters = emptyList()) }
            } else {
                viewModel.viewModelScope.launch(viewModel.scope) { viewModel.onSearch(text, false) }
            }
        }, query, 0)(this)
    }
    // Mind the order: the private overload takes onOpenChapter before onOpenContent, the reverse
    // of this function's parameters.
    FavoriteSearchScreen(state, query, onBack, onOpenChapter, onOpenContent)
}

/**
 * Draws only what it is given; the query state is owned by the caller, whose effect reacts to
 * every edit.
 */
@Composable
private fun FavoriteSearchScreen(
    state: FavoriteSearchUiState,
    query: MutableState<String>,
    onBack: () -> Unit,
    onOpenChapter: (Any?) -> Unit,
    onOpenContent: (Any?) -> Unit,
) {
    // The transparent container lets whatever lies behind the screen show through.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Transparent,
        topBar = {
            Surface(color = ObronixTheme.colors.primaryContainer, contentColor = ObronixTheme.colors.onPrimaryContainer) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(R.drawable.ic_back_navigation), stringResource(R.string.navigate_up))
                    }
                    // The field takes the row's width left after the back button; its test tag
                    // names it for UI tests.
                    TextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.weight(1f).testTag("favorite:search:query"),
                        placeholder = {
                            Text(stringResource(R.string.search_hint), color = ObronixTheme.colors.textSecondary, fontWeight = FontWeight.Normal, style = ObronixTheme.typography.body)
                        },
                        trailingIcon = {
                            if (query.value.isNotEmpty()) {
                                // Clearing sets an empty text, which is under two characters, so
                                // the results are cleared as well.
                                IconButton(onClick = { query.value = "" }) {
                                    Icon(painterResource(R.drawable.ic_clear), stringResource(R.string.clear), tint = ObronixTheme.colors.textSecondary)
                                }
                            }
                        },
                        singleLine = true,
                    )
                }
            }
        },
    ) { paddings ->
        val chapters = state.chapters
        // Rebuilt when the results or either callback change, so rows never open items from an old
        // list.
        val itemContent = remember(chapters, onOpenChapter, onOpenContent) {
            IndexedItemContent(chapters, onOpenChapter, onOpenContent, 0)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("favorite:search").consumeWindowInsets(paddings).padding(paddings),
            contentPadding = PaddingValues(16.dp),
        ) {
            // Each row draws the item at its index, with itemContent called through the current
            // composer.
            items(chapters.size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        }
    }
}
