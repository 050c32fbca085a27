/*
 * Binds each settings row's event name to the screen option it stands for, so the content sends a
 * SettingsOption that the screen handles. OnShowNotificationDateClick is the one event that
 * carries data of its own.
 */
package settings

/*
 * The events that the settings content (SettingsScreenContent) sends, under its names: they are the
 * screen's options, which SettingsScreen handles (the feedback row opens the support screen; the
 * privacy policy and about us rows open their pages in the web screen).
 */
val OnFindLocationClick: SettingsEvent = SettingsOption.ChooseLocation
/**
 * The adhan row opens the adhan settings root.
 */
val OnAdhanSettingClick: SettingsEvent = SettingsOption.AdhanRootSetting
/**
 * The themes row opens the theme store.
 */
val OnThemesClick: SettingsEvent = SettingsOption.ThemeStore
val OnFeedbackClick: SettingsEvent = SettingsOption.Support
val OnShareAppClick: SettingsEvent = SettingsOption.ShareApp
/**
 * Both web events carry the page address that the web screen loads.
 */
val OnPrivacyPolicyClick: SettingsEvent = SettingsOption.OpenWeb("https://prayer-app.example/privacy-policy.html")
val OnAboutUsClick: SettingsEvent = SettingsOption.OpenWeb("https://prayer-app.example/about-us.html")

/**
 * A tap on the date notification's row or switch: [isShown] is the state asked for, [isNotificationEnabled]
 * whether the app's notifications are allowed, [isPermissionBlocked] whether the notification
 * permission is asked for and not granted.
 */
data class OnShowNotificationDateClick(
    val isShown: Boolean,
    val isNotificationEnabled: Boolean,
    val isPermissionBlocked: Boolean,
) : SettingsEvent()
