package ir.obronix.android.core.datastore.migrations

import kotlinx.serialization.Serializable

class OldPreferenceMigrations {

    /**
     * Missing isAutoHorizon decodes as null; missing stateId or cityId makes decoding fail.
     */
    @Serializable
    data class AppSettingsDataStore(
        val stateId: Long,
        val cityId: Long,
        val isAutoHorizon: Boolean? = null,
    )

    @Serializable
    data class AzanSettingDataStore(
        val dailyPrayTime: DailyPrayTime,
    )

    /** The old settings' prayers, in AdhanType's order (the migration maps them by ordinal). */
    @Serializable
    enum class DailyPrayTime { Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha, Midnight }
}
