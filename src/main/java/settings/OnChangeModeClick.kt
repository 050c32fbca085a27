/*
 * Event carrying the ThemeMode the user picked; SettingViewModel stores it through setThemeMode.
 */
package settings

import app.content.CityInfo as ThemeMode

data class onChangeModeClick(val theme:ThemeMode): SettingsEvent()
