/*
 * Immutable screen state: the selected state id, or null, and the current search results.
 */
package locationsearch

import app.content.DistrictWithDetail

data class LocationSearchUiState(
    val stateId: Int?,
    val locations: List<DistrictWithDetail>,
) {
    fun copyWithLocations(locations: List<DistrictWithDetail>) =
        LocationSearchUiState(stateId, locations)
}
