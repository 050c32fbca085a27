/*
 * Holds every value the settings screen renders; the ViewModel starts it with nulls and empty
 * values, then replaces it with what SettingUiStateLoader builds from stored settings and
 * invitation data.
 */
package settings

import app.content.CityInfo as ThemeMode

data class SettingUiState(
    val autoFindLocation: Boolean?,
    val topBanners: List<ShareAction>,
    val locationText: String?,
    val enabledAdhans: Set<Any>,
    val showNotificationDate: Boolean?,
    val versionNumber: String?,
    val uuid: String?,
    val channels: List<Any>,
    val themeRedDot: Boolean,
    val invitationUrl: String,
    val selectedThemeMode: ThemeMode?,
    val textSelectedThemeMode: String,
)
