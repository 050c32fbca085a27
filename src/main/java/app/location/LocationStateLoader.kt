/*
 * Builds the location settings screen state from the stored setting. It looks up the district,
 * then its state, then the state's country, and each lookup runs only if the one before found
 * something.
 */
package app.location

import app.content.LocationSetting
import app.result.Chapter
import app.result.Success
import app.sync.PermissionState

internal suspend fun loadLocationState(
    viewModel: LocationSettingViewModel,
    setting: LocationSetting,
    receivingLocation: Chapter,
): LocationSettingUiState {
    val repository = viewModel.locationRepository
    val city = setting.districtId?.let { id -> repository.getDistrict(id) }
    val state = city?.let { repository.findState(it.cityId) }
    val country = state?.let { repository.findCountry(it.countryId) }
    // With auto-location off, the progress always reads as success, whatever receivingLocation
    // holds.
    val receivingState = if (!setting.autoFindLocation) Success(PermissionState.Success) else receivingLocation
    return LocationSettingUiState(
        country = country,
        state = state,
        city = city,
        coordinate = setting.toLatLng(),
        autoFindLocation = setting.autoFindLocation,
        receivingLocation = receivingState,
    )
}
