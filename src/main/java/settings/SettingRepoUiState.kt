/*
 * Bundles the latest value of each of the five settings flows the ViewModel combines, before
 * invitation data is merged in.
 */
package settings

import app.content.AdhanSetting
import app.content.InAppAlert
import app.content.LocationSetting
import app.content.CityInfo as ThemeMode

data class SettingRepoUiState(
    val adhanSetting:AdhanSetting,
    val locationSetting: LocationSetting,
    val showNotificationDate:Boolean,
    val inAppAlert:InAppAlert,
    val selectedThemMode: ThemeMode
)
