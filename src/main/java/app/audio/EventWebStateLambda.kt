/*
 * Acts as the transform of a two-flow combine for either of two owners, picked by the constructor
 * used. For EventWebViewModel it writes a fresh EventWebUiState into the view model's state flow.
 * For LocationStateHolder it turns a stored setting into a LocationState by looking up district,
 * region and country in turn.
 */
package app.audio

import kotlinx.coroutines.flow.update
import location.LocationState
import location.LocationStateHolder
import app.content.CityInfo
import app.content.EventRemoteConfig
import app.content.LocationSetting

/**
 * Combine transform shared by two owners; [label] selects which owner [thisInvoke] is.
 */
class EventWebStateLambda private constructor(
    private val label: Int,
    private val thisInvoke: Any,
) : suspend (Any?, Any?) -> Any {

    constructor(viewModel: EventWebViewModel) : this(0, viewModel)

    constructor(holder: LocationStateHolder) : this(1, holder)

    override suspend fun invoke(first: Any?, second: Any?): Any = when (label) {
        0 -> {
            val viewModel = thisInvoke as EventWebViewModel
            val eventRemoteConfig = first as EventRemoteConfig?
            val theme = second as CityInfo?
            viewModel.repository.loadEventUrl()
            // Keep the current url, replace config and theme
            viewModel.uiState.update { EventWebUiState(eventRemoteConfig, theme, it.url) }
        }
        else -> {
            val dao = (thisInvoke as LocationStateHolder).dao
            val setting = first as LocationSetting
            val districtId = setting.districtId
            // Each lookup runs only if the previous one found something, so a null districtId
            // gives an all-null chain along with the setting's label and source.
            val district = if (districtId == null) null else dao.findDistrict(districtId.toInt())
            val region = if (district == null) null else dao.findRegion(district.regionId)
            val country = if (region == null) null else dao.findCountry(region.countryId)
            LocationState(country, region, district, setting.label(), setting.source)
        }
    }
}
