package locationsearch

import ir.obronix.android.core.model.DistrictWithDetail

data class LocationSearchUiState(
    val stateId: Int?,
    val locations: List<DistrictWithDetail>,
) {
    /**
     * Keeps stateId and replaces only the list.
     */
    fun copyWithLocations(locations: List<DistrictWithDetail>) =
        LocationSearchUiState(stateId, locations)
}
