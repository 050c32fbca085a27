/*
 * Two sealed hierarchies, so a when over actions or over events can be exhaustive with no else.
 * Actions go from the screen to the view model; events go back to the screen once.
 */
package app.location

/** What the location settings screen asks of its view model (or of the navigation, for the pickers). */
sealed interface LocationSettingAction {
    data class SetAutoFindLocation(val enabled: Boolean) : LocationSettingAction
    data object RetryGetLocation : LocationSettingAction
    data object CheckLocation : LocationSettingAction
    data object Search : LocationSettingAction
    data object SelectCountry : LocationSettingAction
    data class SelectState(val countryId: Int?) : LocationSettingAction
}

/** What the location settings view model tells its screen once. */
sealed interface LocationSettingEvent {
    /**
     * Takes a string resource id, such as the success and failure messages for getting the
     * location.
     */
    data class ShowMessage(val messageResId: Int) : LocationSettingEvent
    /**
     * Sent when the location job reports that location is off.
     */
    data object LocationDisabled : LocationSettingEvent
}
