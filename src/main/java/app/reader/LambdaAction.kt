/*
 * Turns a row's click into a () -> Unit object that holds five untyped captures and a kind, and
 * casts them back when invoked. The kind decides which captures are callbacks and which are
 * values. Every cast assumes the row stored its captures in the documented order, so a mismatch
 * fails with ClassCastException at click time, not at construction.
 */
package app.reader

import app.content.District
import app.content.DistrictWithDetail
import app.content.MostUsedItem
import app.content.NamedItem
import app.location.SelectLocationUiState

/**
 * The click of a row of the lists that telralor.ItemLambda draws, by [kind] (its five values as the
 * rows capture them):
 * - 0, a most-used list's entry (the list's callback, the entry, and the graph's content-route,
 *   reader and list-page navigators that the list page holds): the entry goes to the list's
 *   callback, which routes it (li.b_2 kind 0: a chapter to the reader, else its own list);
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
        // Any kind other than 0 and 2 takes the last branch, the district of the location search.
        when (kind) {
            0 -> (first as (Any?) -> Any?)(second as MostUsedItem)
            2 -> {
                val state = first as SelectLocationUiState
                val place = third as NamedItem
                // The checks run in order. With no country chosen, the place is a country. With no
                // state chosen, it is a state. Only when both are set does the click choose a
                // district.
                when {
                    // The id goes on as a string; for example, place id 12 is passed as "12".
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
