/*
 * Four prompt states (offer, forced update, nothing, changelog), declared without stored values.
 */
package app.content

/**
 * The update prompt's status, from the version store (FlowLambda's kind 2): a newer version to
 * offer, a forced one, nothing to show, or the changes of the version just installed. AppViewModel
 * turns it into its dialog event by this order (NotificationStateUpdater).
 */
enum class UpdateStatus {
    HAS_UPDATE,
    HAS_FORCE_UPDATE,
    NO_UPDATE_AVAILABLE,
    HAS_CHANGELOG,
}
