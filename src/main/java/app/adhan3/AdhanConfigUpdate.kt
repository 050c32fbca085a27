package app.adhan3

import app.content.AdhanType
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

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

/**
 * The two updates above as one class, as AdhanConfigUpdater stores through it (the compiled
 * lambda's arguments, its completion and a kind): kind 0 the per-adhan config, 1 the per-alarm one.
 */
class AdhanConfigUpdate(
    private val key: AdhanType,
    private val adhanId: Int,
    private val volume: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (SettingPreferences) -> SettingPreferences {
    override suspend fun invoke(current: SettingPreferences): SettingPreferences =
        (if (kind == 0) adhanConfigUpdate(key, adhanId, volume) else mutedAdhanConfigUpdate(key, adhanId, volume))(current)
}
