/*
 * Two closed sets of requests that the wizard's screens send up through their action callbacks:
 * WizardAction for the adhan, notification and home steps, and WizardLocationAction for the
 * location step. Only ChooseMuezzin carries data; every other request is a singleton object, so a
 * when over either set can be exhaustive without an else branch.
 */
package app.adhan4

/** What the wizard's notification and home steps ask of their screen. */
sealed class WizardAction {
    data class ChooseMuezzin(val muezzinId: Int) : WizardAction()
    object Support : WizardAction()
    object RequestNotificationPermission : WizardAction()
    object RequestExactAlarm : WizardAction()
    object RequestBatteryOptimization : WizardAction()
    object RequestOverlayPermission : WizardAction()
    object OpenDeviceSettings : WizardAction()
    object Finish : WizardAction()
    object Exit : WizardAction()
    /** On to the next step. */
    object Next : WizardAction()
}

/** What the wizard's location step asks of its screen. */
sealed class WizardLocationAction {
    object RequestPermission : WizardLocationAction()
    object Search : WizardLocationAction()
    object ChooseOnMap : WizardLocationAction()
    object Detect : WizardLocationAction()
    /** On to the next step. */
    object Next : WizardLocationAction()
}
