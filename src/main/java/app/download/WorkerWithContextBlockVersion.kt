/*
 * A settings transform that stamps one preference version, written as a suspend function so the
 * settings store's update can take it directly.
 */
package app.download

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * The settings update that closes a step of OldPreferenceMigrations.runMigrations: the stored
 * preference version becomes [version] (2 after the first group of steps, 3 after the last), so
 * the next start runs only the steps above it.
 */
class WorkerWithContextBlock(val version: Int, completion: Continuation<*>?) :
    suspend (SettingPreferences) -> SettingPreferences {
    /**
     * copy keeps every other field and writes version as given, above or below the stored one, so
     * running it twice leaves the same result.
     */
    override suspend fun invoke(value: SettingPreferences): SettingPreferences =
        value.copy(preferenceVersion = version)
}
