/*
 * Event asking to share the given invitation link, sent when the invitation banner is clicked.
 */
package settings

data class OpenInvitationShare(
    val shareLink: String
) : SettingsEvent()
