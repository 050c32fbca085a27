/*
 * Shows one most-used list's page. ChapterViewModel seeds its state with the route's title and an
 * empty list, then follows the database's entries for the list id and copies each emission into
 * the state. MostUsedListItemsScreen collects that state with the lifecycle and draws the top bar
 * and ListItemsContent. ListItemsContent hands the entries, the click callback and the navigators
 * to the shared row renderer, one index at a time.
 */
package app.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.content.MostUsedItem
import app.data.dao.RemoteDao
import app.designsystem.component.ObronixTopAppBar
import app.actions.PairRouteNavigator
import app.actions.RouteNavigator
import app.navigation3.Navigator
import telralor.ItemLambda
import ir.obronix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/** A most-used list's page: its title and its entries. */
data class MostUsedListItemsUiState(val title: String, val items: List<MostUsedItem>)

/**
 * The view model of a most-used list's page (ListRoute.prayer): the list's id and title come as
 * the route's chapterId and title; its entries follow the content database.
 */
class ChapterViewModel(savedStateHandle: SavedStateHandle, val repository: RemoteDao) : ViewModel() {
    /**
     * A missing title becomes an empty string. Entries start empty, so the page can draw before
     * the database's first emission.
     */
    private val state = MutableStateFlow(MostUsedListItemsUiState(savedStateHandle.get<String>("title") ?: "", emptyList()))
    /**
     * Exposed as a read-only StateFlow, so only the view model writes the page state.
     */
    val uiState: StateFlow<MostUsedListItemsUiState> = state

    init {
        // The route must carry chapterId as a numeric string. A missing key throws at !!, and a
        // non-number throws in toLong, both while the view model is built. The collection runs in
        // viewModelScope, so it ends when the view model is cleared.
        repository.items(savedStateHandle.get<String>("chapterId")!!.toLong()).onEach(::onMostUsedChanged).launchIn(viewModelScope)
    }

    /**
     * Replaces only the entries and keeps the title. update applies the copy atomically, retrying
     * if the state changed in between.
     */
    fun onMostUsedChanged(items: List<MostUsedItem>) = state.update { it.copy(items = items) }
}

/**
 * The list's page: a top bar with its title and the back button, and its entries as rows; a row's
 * click hands its entry to [onItemClick]. The graph's navigators for the page (the content route,
 * the reader and a list's page) go with each row as the first commit's rows capture them.
 */
@Composable
fun MostUsedListItemsScreen(
    onBack: () -> Unit, onItemClick: (MostUsedItem) -> Unit, openContent: RouteNavigator, openChapter: Navigator, openList: PairRouteNavigator,
    viewModel: ChapterViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, and the last value is kept for the
    // next composition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(topBar = {
        ObronixTopAppBar(uiState.title, TextAlign.Start, navigationIcon = painterResource(R.drawable.ic_back_navigation),
            navigationContentDescription = stringResource(R.string.navigate_up), onNavigationClick = onBack)
    }) { innerPadding ->
        Column(Modifier.fillMaxSize().testTag("book:content").padding(innerPadding).padding(16.dp)) {
            // The scaffold's inner padding applies first, then a fixed 16 dp inside it.
            ListItemsContent(uiState.items, onItemClick, openContent, openChapter, openList)
        }
    }
}

/**
 * The entries of a list, one row each: the first commit's most-used row (telralor.ItemLambda kind
 * 2: the entry's image, title and subtitle, and an arrow; its click app.reader.LambdaAction kind 0).
 */
@Composable
fun ListItemsContent(
    items: List<MostUsedItem>, onItemClick: (MostUsedItem) -> Unit, openContent: RouteNavigator, openChapter: Navigator, openList: PairRouteNavigator,
) {
    LazyColumn {
        // Rows are built by index, so the renderer gets the whole list and a position rather than
        // a single entry.
        items(items.size) { index ->
            ItemLambda(items, onItemClick, openContent, openChapter, openList, 2).invoke(this, index, currentComposer, 0)
        }
    }
}
