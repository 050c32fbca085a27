/*
 * Declares only the two announcement modes, with no stored values.
 */
package app.content

/**
 * How the app announces new themes: RED_DOTS marks the settings' themes row with a red dot, BANNER
 * raises the home's settings alert (app.adhan2.UpdateBannerContinuation).
 */
enum class InvitationStatus {
    RED_DOTS,
    BANNER,
}
