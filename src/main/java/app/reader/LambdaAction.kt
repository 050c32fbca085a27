package app.reader

import app.actions.PairRouteNavigator
import app.content.District
import app.content.DistrictWithDetail
import app.content.MostUsedItem
import app.content.NamedItem
import app.location.SelectLocationUiState
import app.navigation3.Navigator

/**
 * The click of a row of the lists that telralor.ItemLambda draws, by [kind] (its five values as the
 * rows capture them):
 * - 0, a most-used list's entry (the list's callback, the entry, the graph's content-route
 *   navigator, the reader's [Navigator] and the list page's [PairRouteNavigator]): as the built list
 *   page does, an entry with a chapter opens it in the reader, one without opens its own list;
 * - 2, a place of the place picker (its [SelectLocationUiState], then the state, city and district
 *   callbacks around the place): at the countries a country opens its states, at a country's states
 *   a state opens its cities, and at a state a district is the choice;
 * - 3, a district of the location search (its state, the choice callback, the district, the second
 *   callback and the selection holder): the district is the choice, as the search screen's own
 *   rows choose it.
 */
@Suppress("UNCHECKED_CAST")
class LambdaAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = second as MostUsedItem
                val chapter = item.targetId
                if (chapter != null) (fourth as Navigator)(chapter.toInt()) else (fifth as PairRouteNavigator)(item.id, item.title)
            }
            2 -> {
                val state = first as SelectLocationUiState
                val place = third as NamedItem
                when {
                    state.countryId == null -> (second as (Any?) -> Any?)(place.id.toString())
                    state.stateId == null -> (fourth as (Any?) -> Any?)(place.id.toString())
                    // The districts of a search come with their state and country; the choice is the district.
                    place is DistrictWithDetail -> (fifth as (Any?) -> Any?)(District(place.id, place.name, place.cityId, place.coordinate))
                    else -> (fifth as (Any?) -> Any?)(place as District)
                }
            }
            else -> (second as (Any?) -> Any?)(third as DistrictWithDetail)
        }
    }
}
