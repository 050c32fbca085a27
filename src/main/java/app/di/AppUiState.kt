/*
 * Immutable snapshot of app-level UI values, where shouldShowSettingRedDot is false unless the
 * caller sets it.
 */
package app.di

import app.content.CityInfo
import app.content.PrayerSettings

data class AppUiState(
    val isConnected: Boolean,
    val themeMode: CityInfo?,
    val theme: PrayerSettings?,
    val updateStatus: DialogEvent?,
    val shouldShowSettingRedDot: Boolean = false,
    val shouldShowNotificationPopup: Boolean,
    val notificationsEnabled: Boolean
)
