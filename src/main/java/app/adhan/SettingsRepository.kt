/*
 * Declares how the settings screen reaches stored preferences: read-only flows for the values it
 * shows, suspend setters that each store a single choice, and small value types that bundle
 * related fields for one collector. The settingsFlow extension at the end returns textSettingsFlow
 * itself, so both names give the same stream and need no separate implementation.
 */
package app.adhan

import app.content.CalculationMethod
import kotlinx.coroutines.flow.Flow

/**
 * The stored settings that the adhan settings screen reads: the adhan flags and the reminder set.
 */
interface SettingsRepository {
    /**
     * Bundles the enabled adhans by name, the nullable date-notification choice and the
     * calculation method, so a collector gets all three from one emission.
     */
    val flagFlow: Flow<AppFlags>

    /**
     * The flow's type is non-null, so a missing reminder arrives as AppTimes(null) rather than as
     * a missing value.
     */
    val timeFlow: Flow<AppTimes>

    /** The adhan settings the server keeps with this device (DeviceSettingsReporter sends them). */
    val settings: Flow<UserSetting?>

    /** What the settings screen shows: the adhan and location settings, the date notification, the in-app alert and the theme mode. */
    val adhanSettingFlow: Flow<app.content.AdhanSetting>
    /**
     * Carries whether the place comes from the device, together with its coordinates.
     */
    val locationSettingFlow: Flow<app.content.LocationSetting>
    /**
     * Emits the choice that setShowNotificationDate stores.
     */
    val showNotificationDateFlow: Flow<Boolean>
    val inAppAlertFlow: Flow<app.content.InAppAlert>
    val themeModeFlow: Flow<app.content.CityInfo>

    /** The device's stored id, or null before one is made. */
    suspend fun getUuid(): String?

    suspend fun setShowNotificationDate(show: Boolean)

    /**
     * Writes the value that themeModeFlow reads; both carry the mode as a CityInfo.
     */
    suspend fun setThemeMode(mode: app.content.CityInfo)

    /** Stores the prayer times' calculation method (its ordinal), as the adhan settings pick it. */
    suspend fun setCalcMethod(method: Int)

    /**
     * Stores the first-run wizard's adhan choices (the adhans turned on, their volume, the general
     * audio and each adhan's own) and ends the wizard: the home screen stops asking to set the
     * adhan up.
     */
    suspend fun saveAdhanSetup(enabledAdhans: Set<app.content.AdhanType>, volume: Float, audioId: Int, perAdhanConfigs: Map<app.content.AdhanType, app.content.PerAdhanConfig>)

    /** The stored text settings as the readers and the translators' screen read them. */
    val textSettingsFlow: Flow<app.content.TextSettings>

    /** Stores [translatorId] as the chosen translator of the book [bookId], in place of its earlier one. */
    suspend fun selectTranslator(bookId: Int, translatorId: Int)

    /** The enabled adhans by name, whether the date notification shows, and the method. */
    data class AppFlags(
        val enabledAdhans: Set<String>,
        val showNotificationDate: Boolean?,
        val adhanCalculationMethod: CalculationMethod,
    )

    /** The one-time reminder's time, or null when none is set. */
    data class AppTimes(val reminder: Long?)

    /** Which adhans play (all five prayers, each one, sunrise) and the chosen adhan audio. */
    data class UserSetting(
        val adhanAll: Boolean,
        val adhanFajr: Boolean,
        val adhanDohr: Boolean,
        val adhanAsr: Boolean,
        val adhanMaghrib: Boolean,
        val adhanEsha: Boolean,
        val adhanSunrise: Boolean,
        val audioFile: String?,
        val audioPath: String?,
    )
}

/** The stored text settings, under the name that the translators' screen reads. */
val SettingsRepository.settingsFlow: Flow<app.content.TextSettings> get() = textSettingsFlow
