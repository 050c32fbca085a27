/*
 * A closed set of one-shot events that the view model emits on its _events flow; ShowMessage
 * carries a string resource id.
 */
package app.adhan4

/** One-off events of the wizard that its screen shows: a dialog to turn location on, or a message. */
sealed class WizardEvent {
    object TurnOnLocation : WizardEvent()
    data class ShowMessage(val messageRes: Int) : WizardEvent()
}
