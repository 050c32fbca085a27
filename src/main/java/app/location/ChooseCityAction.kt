/*
 * An action that carries the chosen country and state ids, either of which may be null.
 */
package app.location

data class ChooseCityAction(
    val countryId: Int?,
    val stateId: Int?,
) : LocationSettingAction
