package app.content

/** How the settings screen announces an invitation: RED_DOTS marks the themes row with a red dot. */
enum class InvitationStatus {
    RED_DOTS,
}
