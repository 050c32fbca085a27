/*
 * Select-location screen state: the chosen state and country ids and the places to list.
 */
package app.location

import app.result.Chapter

data class SelectLocationUiState(
    val stateId: Int?,
    val countryId: Int?,
    val locations: Chapter,
)
