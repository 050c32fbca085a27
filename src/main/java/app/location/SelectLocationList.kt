package app.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.Country
import app.content.District
import app.content.DistrictWithDetail
import app.content.NamedItem
import app.content.Province
import app.designsystem.component.AppDivider
import app.result.Success
import ir.obronix.android.R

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
        OutlinedTextField(
            value = searchValue.value,
            onValueChange = { searchValue.value = it; onSearchValueChange(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
        )
        val places = (uiState.locations as? Success)?.value as? List<*>
        if (places == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        LazyColumn {
            items(places.filterIsInstance<NamedItem>()) { place ->
                Text(
                    place.name,
                    Modifier.fillMaxWidth().clickable {
                        when (place) {
                            is Country -> navigateToState(place.id.toString())
                            is Province -> navigateToCity(place.id.toString())
                            is DistrictWithDetail -> onSelectDistrict(District(place.id, place.name, place.cityId, place.coordinate))
                            is District -> onSelectDistrict(place)
                        }
                    }.padding(16.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1,
                )
                AppDivider()
            }
        }
    }
}
