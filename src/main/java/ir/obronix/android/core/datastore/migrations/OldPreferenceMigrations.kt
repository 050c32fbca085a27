package ir.obronix.android.core.datastore.migrations

import kotlinx.serialization.Serializable
import praytime.PrayTime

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
        val dailyPrayTime: PrayTime,
    )


}
