package app.adhan3

import app.content.AdhanType
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import ir.obronix.android.core.datastore.model.SettingPreferences

/** Settings update that stores [adhanId] and [volume] for [key] in the per-adhan configs. */
fun adhanConfigUpdate(
    key: AdhanType,
    adhanId: Int,
    volume: Float,
): suspend (SettingPreferences) -> SettingPreferences = { current ->
    val perAdhan = current.adhanSetting.perAdhanConfigs.toMutableMap()
    perAdhan[key] = DataStorePerAdhanConfig(adhanId, volume)
    current.copy(adhanSetting = current.adhanSetting.copy(perAdhanConfigs = perAdhan))
}

/** Settings update that stores [adhanId] and [volume] for [key] in the per-alarm configs. */
fun mutedAdhanConfigUpdate(
    key: AdhanType,
    adhanId: Int,
    volume: Float,
): suspend (SettingPreferences) -> SettingPreferences = { current ->
    val perAdhanMuted = current.adhanSetting.perAlarmConfigs.toMutableMap()
    perAdhanMuted[key] = DataStorePerAlarmConfig(adhanId, volume)
    current.copy(adhanSetting = current.adhanSetting.copy(perAlarmConfigs = perAdhanMuted))
}
