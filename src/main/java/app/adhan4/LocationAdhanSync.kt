/*
 * Turns one combined emission of the location screen's flows into a single AdhanSuccessState,
 * resolving the stored district into province and country along the way.
 */
package app.adhan4

import app.sync.PermissionState as ReceiveLocationState

import kotlinx.coroutines.flow.FlowCollector

import adhan.PerAlarmConfig as PerAdhanConfig

import app.content.AdhanType
import app.content.LocationSetting

import app.location.LocationSettingUiState

import app.result.Chapter
import app.result.Success

// Builds the screen state from the combined flows; args follow the order in which the flows are combined.
class LocationAdhanSync(val viewModel: LocationSettingsViewModel) {

    suspend fun invoke(flowCollector: FlowCollector<AdhanSuccessState>, args: Array<Any?>) {
        val locationRepository = viewModel.locationRepository
        // Each cast depends on the source order in the combine; a reordered source fails here with
        // ClassCastException.
        val locationSetting = args[0] as LocationSetting
        val receiveLocationState = args[1] as Chapter
        val adhanTypes = args[2] as Set<AdhanType>
        val volume = args[3] as Float
        val adhanAudioName = args[4] as String
        val isAdhanEnabled = args[5] as Boolean
        val perAdhanConfigEnabled = args[6] as Boolean
        val perAdhanConfigs = args[7] as Map<AdhanType, PerAdhanConfig>
        // The lookups chain: no district id leaves district, province and country all null, and a
        // missing province leaves country null.
        val district = locationSetting.districtId?.let { locationRepository.getDistrict(it) }
        val province = district?.let { locationRepository.findState(it.cityId) }
        val country = province?.let { locationRepository.findCountry(it.countryId) }
        // With automatic location off, the live receiving state is ignored and reported as
        // success.
        val locationState = if (!locationSetting.autoFindLocation) {
            Success(ReceiveLocationState.Success)
        } else {
            receiveLocationState
        }
        val locationSettingUiState = LocationSettingUiState(
            country,
            province,
            district,
            locationSetting.toLatLng(),
            locationSetting.autoFindLocation,
            locationState,
        )
        // Disabled per-type configs are emitted as an empty map, while the flag itself is still
        // passed on.
        val configs = if (!perAdhanConfigEnabled) emptyMap() else perAdhanConfigs
        flowCollector.emit(
            AdhanSuccessState(locationSettingUiState, adhanAudioName, adhanTypes, isAdhanEnabled, volume, perAdhanConfigEnabled, configs)
        )
    }
}
