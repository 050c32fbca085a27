/*
 * Closed sets of the requests that the wizard's permissions page and adhan page send up, and the
 * row model the adhan page shows for each prayer. openPermission handles NavigationAction and
 * onAdhanAction handles AdhanSettingsContent, each with a when over every case. ForecastEntry
 * pairs one AdhanType with a muezzin label and a Float volume.
 */
package app.app.adhan4

import app.content.AdhanType

/** What the wizard's permissions page asks of its screen (AccessibilityWizardPage). */
sealed class NavigationAction {
    object OpenHelpPage : NavigationAction()
    object RequestNotificationPermission : NavigationAction()
    object RequestExactAlarmPermission : NavigationAction()
    object RequestIgnoreBatteryOptimizations : NavigationAction()
    object OpenLockScreenPermission : NavigationAction()
    object CheckAutoStart : NavigationAction()
    object OpenAutoStartSettings : NavigationAction()
}

/** What the wizard's adhan page asks of its screen (AdhanWizardPage). */
sealed class AdhanSettingsContent {
    /** Choose the muezzin of [type], or the general one when null. */
    data class ChooseMuezzin(val type: AdhanType?) : AdhanSettingsContent()
    object ToggleAdhanSettings : AdhanSettingsContent()
    data class ToggleAdhanItem(val type: AdhanType) : AdhanSettingsContent()
    /**
     * Sets one adhan's own volume. onAdhanAction hands it to AdhanConfigUpdater in a launched
     * coroutine.
     */
    data class ChangeAdhanVolume(val type: AdhanType, val volume: Float) : AdhanSettingsContent()
    /**
     * The general volume, which onAdhanAction writes straight into the volume flow.
     */
    data class ChangeVolumeEnd(val volume: Float) : AdhanSettingsContent()
}

/** One prayer's muezzin and volume as the adhan page's per-adhan controls show them. */
data class ForecastEntry(val type: AdhanType, val muezzin: String, val volume: Float)
