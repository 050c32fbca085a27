/*
 * Runs a view model's start-up load inside a coroutine, chosen by kind. Only kind 5 does any work,
 * and any other kind returns at once.
 */
package app.tasks2

import app.location.SelectLocationViewModel
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up work that a view model launches in its scope; [kind] picks whose: 5 loads the
 * places that SelectLocationViewModel offers: the districts of its state, the states of its country,
 * or the countries when neither is chosen.
 */
class StartupCoroutine(
    val kind: Int,
    val owner: Any?,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = owner as SelectLocationViewModel
                val state = viewModel.uiState.value
                // A chosen state wins over the country, and districts are searched with an empty
                // query.
                val places = state.stateId?.let { viewModel.locationRepository.searchDistricts("", it) }
                    ?: state.countryId?.let { viewModel.locationRepository.getStates(it) }
                    ?: viewModel.locationRepository.getCountries()
                // Writes back a copy of the state read at the start, with locations set to the
                // places found.
                viewModel.uiState.value = state.copy(locations = Success(places))
            }
        }
    }
}
