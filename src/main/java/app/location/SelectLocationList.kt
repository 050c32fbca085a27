/*
 * Shows a search field above either a progress indicator or the list of places. Rows appear only
 * for a Success whose value is a list; any other state shows the indicator.
 */
package app.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.District
import app.content.NamedItem
import app.result.Success
import ir.obronix.android.R
import telralor.ItemLambda

/**
 * The places to choose from, under a search field: a country opens its states, a state its
 * districts, and a district is the choice.
 */
@Composable
fun SelectLocationList(
    uiState: SelectLocationUiState,
    searchValue: MutableState<String>,
    onSearchValueChange: (String) -> Unit,
    navigateToState: (String) -> Unit,
    navigateToCity: (String) -> Unit,
    onSelectDistrict: (District) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        // Typing writes the search state first and then notifies the caller, so the field shows
        // the new text before the caller reacts.
        OutlinedTextField(
            value = searchValue.value,
            onValueChange = { searchValue.value = it; onSearchValueChange(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
        )
        // A loading state, a failed state or a value that is not a list leaves places null.
        val places = (uiState.locations as? Success)?.value as? List<*>
        if (places == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            // Returns from the Column content only, so the list below is skipped while loading.
            return@Column
        }
        // Each place is the first commit's place row (telralor.ItemLambda kind 3: its name and a
        // divider; its click, app.reader.LambdaAction kind 2, opens the country's states, the
        // state's cities or chooses the district).
        val rows = places.filterIsInstance<NamedItem>()
        // Entries that are not NamedItem are dropped before indexing, so rows, not places, sets
        // the row count and the index passed on.
        LazyColumn {
            // Example: three places, one of them not a NamedItem, give two rows with indices 0 and
            // 1 into rows.
            items(rows.size) { index ->
                ItemLambda(rows, uiState, navigateToState, navigateToCity, onSelectDistrict, 3).invoke(this, index, currentComposer, 0)
            }
        }
    }
}
