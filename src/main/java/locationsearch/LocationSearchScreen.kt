/*
 * Lets the user search for a location and pick one. LocationSearchScreen wires the ViewModel to a
 * stateless LocationSearchContent. Typed text lives in saveable local state; after a 500 ms pause
 * it is sent to the ViewModel, whose results come back through uiStateFlow and fill the list. In
 * each row, the radio button saves the district, and the screen then closes through
 * locationSavedEvents and onSelectLocation. The row's title navigates to the city, passing its
 * location id. The previews render the content with sample states.
 */
package locationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.DistrictWithDetail
import ir.obronix.android.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun LocationSearchScreen(
    onBackClick: () -> Unit,
    onSelectLocation: () -> Unit,
    navigateToCity: (String) -> Unit,
    viewModel: LocationSearchViewModel = hiltViewModel()
) {
    // Collection stops while the lifecycle is below STARTED and resumes with the latest value.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Keyed on the ViewModel, so one collector runs for its lifetime. The shared flow has no
    // replay, so a save finished while nothing collects is not delivered.
    LaunchedEffect(viewModel) {
        viewModel.locationSavedEvents.collect { onSelectLocation() }
    }
    // The ViewModel's methods are passed as references, which keeps LocationSearchContent free of
    // the ViewModel and usable from previews.
    LocationSearchContent(
        uiState = uiState,
        onBackClick = onBackClick,
        onSearchValueChange = viewModel::searchQueryChanged,
        navigateToCity = navigateToCity,
        onSelectDistrict = viewModel::saveLocation,
    )
}

@Composable
private fun LocationSearchContent(
    uiState: LocationSearchUiState,
    onBackClick: () -> Unit,
    onSearchValueChange: (String) -> Unit,
    navigateToCity: (String) -> Unit,
    onSelectDistrict: (DistrictWithDetail) -> Unit,
) {
    // Kept across configuration changes and saved-state restoration, so the typed query survives a
    // rotation.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Keyed on searchText, so every change cancels the running collection and starts a new one. A
    // search is sent only once the text has stayed the same for 500 ms; typing "teh" quickly sends
    // only "teh". Empty text is filtered out, so clearing the field leaves the previous results on
    // screen.
    LaunchedEffect(searchText) {
        snapshotFlow { searchText }
            .debounce(500)
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .collect { onSearchValueChange(searchText) }
    }
    val focusRequester = remember { FocusRequester() }
    // Runs once on first composition, so the search field has focus as soon as the screen opens.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    // The top bar shows the title at the start and the close button at the end.
    Scaffold(
        topBar = {
            M3Card(
                shape = RectangleShape,
                MaterialTheme.colorScheme.surface.toArgb(),
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .height(IntrinsicSize.Max),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Spacer(modifier = Modifier.width(12.dp))
                            AdhanText(
                                text = stringResource(id = R.string.place),
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // The weighted spacer takes the remaining row width, pushing CloseButton
                        // to the end.
                        Spacer(modifier = Modifier.weight(1f))
                        CloseButton(onClick = onBackClick)
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->

        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues), verticalArrangement = Arrangement.Bottom
        ) {
            // A translucent scrim panel with only its top corners rounded. It fills 80% of the
            // height, and the parent's Arrangement.Bottom anchors it to the bottom edge.
            Column(
                Modifier
                    .background(
                        color = MaterialTheme.colorScheme.scrim.copy(alpha = .32f),
                        shape = MaterialTheme.shapes.extraLarge.copy(
                            bottomEnd = CornerSize(
                                0.dp
                            ), bottomStart = CornerSize(0.dp)
                        )
                    )
                    .fillMaxHeight(.8f)
            ) {
                Column {
                    // Typing only changes the local searchText; the ViewModel hears of it through
                    // the debounced effect above.
                    AdhanTextField(
                        label = stringResource(R.string.search_location),
                        value = searchText,
                        onValueChange = {
                            searchText = it
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .focusRequester(focusRequester),
                        isError = false,
                    )
                    // The initial state has no locations, so EmptyState shows until a search
                    // returns results, and again whenever a search finds none.
                    if (uiState.locations.isEmpty())
                        EmptyState()
                    else LazyColumn(
                        contentPadding = PaddingValues(
                            bottom = WindowInsets.systemBars.run {
                                // Bottom padding equal to the system bar inset lets the last row
                                // scroll clear of the navigation bar.
                                asPaddingValues().calculateBottomPadding()
                            },
                        )
                    ) {

                        // Rows are keyed by locationId, which must be unique in the list because
                        // LazyColumn rejects duplicate keys. contentType splits rows by whether
                        // they belong to the selected state.
                        itemsIndexed(
                            uiState.locations,
                            key = { _, it -> it.locationId },
                            contentType = { _, it -> it.stateId == uiState.stateId }) { _, item ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                modifier = Modifier.padding(8.dp)
                            ) {
                                // Selection compares state ids, so every row in the selected state
                                // shows as selected, not just one row. A click hands the row's
                                // district to saveLocation.
                                RadioButton(
                                    selected = item.stateId == uiState.stateId,
                                    onClick = {
                                        onSelectDistrict(item)
                                    },
                                    modifier = Modifier.size(48.dp),
                                )
                                // The clip comes before clickable so the ripple follows the
                                // rounded shape. The padding comes after it, so the touch area
                                // includes the padding.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    modifier = Modifier
                                        .clip(MaterialTheme.shapes.medium)
                                        .clickable {
                                            // The numeric location id is passed as a String to the
                                            // navigation callback.
                                            navigateToCity(item.locationId.toString())
                                        }
                                        .padding(
                                            vertical = 4.dp,
                                            horizontal = 4.dp
                                        )
                                ) {
                                    AdhanText(
                                        text = item.sortTitle,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun previewLocationSearchScreen() = AdhanTheme {
    // Previews the whole screen, with callbacks that do nothing.
    LocationSearchScreen({},{},{})
}

@Preview
@Composable
private fun previewLocationSearchContent() = AdhanTheme {
    // Renders the list using the sample state previewDistrictUiState.
    LocationSearchContent(
        previewDistrictUiState,
        onBackClick = {},
        onSearchValueChange = {},
        navigateToCity = {},
        onSelectDistrict = {},
    )
}

@Preview
@Composable
private fun previewLocationSearchEmpty() = AdhanTheme {
    // Renders the empty-result case, which shows EmptyState.
    LocationSearchContent(
        previewDistrictEmptyUiState,
        onBackClick = {},
        onSearchValueChange = {},
        navigateToCity = {},
        onSelectDistrict = {},
    )
}
