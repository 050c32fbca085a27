/*
 * Screen state for location settings: the chosen place, its coordinates, the auto-location flag
 * and the location request's progress.
 */
package app.location

import app.content.Coordinate
import app.content.Country
import app.content.District
import app.content.Province
import app.result.Chapter

data class LocationSettingUiState(
    val country: Country?,
    val state: Province?,
    val city: District?,
    val coordinate: Coordinate?,
    val autoFindLocation: Boolean,
    val receivingLocation: Chapter,
)
