package app.flow

import app.content.AdhanType
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * The part of CoroutineAction.kt that is built: its kind 6, the settings update that toggles one
 * prayer in the enabled adhans (the old adhan settings' import, OldPreferenceMigrations). The
 * enabled prayers are the adhan setting's enabledAdhans. CoroutineAction.kt, out of the build,
 * holds the whole class: its other kinds run other parts' view models that stand nowhere; when it
 * comes in, this file goes.
 */
class CoroutineAction(val first: Any?, val second: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (SettingPreferences) -> SettingPreferences {
    override suspend fun invoke(value: SettingPreferences): SettingPreferences {
        when (kind) {
            6 -> {
                val preferences = value
                val adhan = preferences.adhanSetting
                val prayers = adhan.enabledAdhans
                val prayer = second as AdhanType
                // Toggles the prayer in the adhan setting's set.
                return preferences.copy(
                    adhanSetting = adhan.copy(enabledAdhans = if (prayers.contains(prayer)) prayers - prayer else prayers + prayer),
                )
            }
            else -> error("CoroutineAction kind $kind stands in CoroutineAction.kt, out of the build")
        }
    }
}
