package settings

/**
 * The banners at the top of the settings screen: the invitation link and sharing the app.
 */
enum class ShareAction {
    INVITATION,
    SHARE,
}
