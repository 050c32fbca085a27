/*
 * Carries settings from legacy JSON files into the settings data store, then moves the stored
 * preference version forward. migrate imports each legacy file that exists, deletes it, and ends
 * with runMigrations. Every store change is an updateData call with a transform object, and these
 * calls run one after another in call order.
 */
package migrations

import android.content.Context
import app.adhan3.SettingsFlagUpdate
import app.content.AdhanType
import app.data.DataStoreHolder
import app.download.WorkerWithContextBlock
import app.flow.CoroutineAction
import app.flow.updateData
import app.prefs.IncrementCounter
import app.tasks.SuspendCaseLambda
import androidx.lifecycle.k
import gk.s_2
import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.AppSettingsDataStore
import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.AzanSettingDataStore
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.first
import java.io.File

class OldPreferenceMigrations(
    private val container: DataStoreHolder,
) {
    // The first commit's DialogEvent.buildJson(ValueFactory(28)): kotlinx's Json with that kind's two
    // flags set (the builder's encodeDefaults and ignoreUnknownKeys, as ConverterFunction's kind 1).
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }

    /**
     * Moves the settings of the old files (app settings, adhan settings) into the settings store,
     * each once (a file is deleted once read), then brings the store to the current version.
     */
    suspend fun migrate(context: Context) {
        // A missing legacy file is skipped by takeIf.
        val folder = File(context.filesDir, "datastore")
        // The file is deleted even when its content failed to decode, since SerializationException
        // is caught inside the import. Any other exception escapes first, which keeps the file and
        // skips runMigrations.
        File(folder, "app_settings.json").takeIf { it.exists() }?.let { importAppSettings(it); it.delete() }
        File(folder, "azan_settings.json").takeIf { it.exists() }?.let { importAzanSettings(it); it.delete() }
        runMigrations()
    }

    suspend fun importAppSettings(inputFile: File) {
        try {
            val file = inputFile.readBytes().toString(Charsets.UTF_8)

            val appSetting: AppSettingsDataStore =
                json.decodeFromString(
                    AppSettingsDataStore.serializer(),
                    file,
                )

            // Reached only when decoding succeeded; a null isAutoHorizon is then stored as false.
            container.setCityLocation(299, 35.7, 51.42)
            container.dataStore.updateData(
                SettingsFlagUpdate(
                    appSetting.isAutoHorizon ?: false,
                    null,
                    2,
                ) as suspend (SettingPreferences) -> SettingPreferences,
            )
        } catch (e: SerializationException) {
            // Unreadable legacy settings are skipped.
        }
    }

    suspend fun importAzanSettings(inputFile: File) {
        try {
            val file = inputFile.readBytes().toString(Charsets.UTF_8)
            val azanSettings: List<AzanSettingDataStore> =
                json.decodeFromString(
                    ListSerializer(AzanSettingDataStore.serializer()),
                    file,
                )

            val updated =
                azanSettings.map {
                    // Maps by ordinal, so the old order must match AdhanType's. An ordinal past
                    // AdhanType's size throws an index exception that is not caught here.
                    AdhanType.values()[it.dailyPrayTime.ordinal]
                }

            updated.forEach {
                // One store update per legacy entry, applied in list order; an empty list changes
                // nothing.
                container.dataStore.updateData(CoroutineAction(container, it, null, 6))
            }
        } catch (e: SerializationException) {
            // Unreadable legacy settings are skipped.
        }
    }

    suspend fun runMigrations() {
        // The version is read once, so every check below sees the value from before these updates.
        val preferences: SettingPreferences = container.settings.first()
        if (preferences.preferenceVersion <= 1) {
            container.dataStore.updateData(SuspendCaseLambda(2, 2, null))
            container.dataStore.updateData(WorkerWithContextBlock(2, null))
        }

        // Examples: version 1 runs the block above and then the three updates below; version 2
        // runs only those three; version 3 or more returns here.
        if (preferences.preferenceVersion > 2) {
            return
        }

        // A negative version has already run the first block above, then takes only this single
        // update.
        if (preferences.preferenceVersion < 0) {
            container.dataStore.updateData(WorkerWithContextBlock(3, null))
            return
        }

        container.dataStore.updateData(k(5, s_2.a, null))
        container.dataStore.updateData(IncrementCounter(2, 4, null))
        container.dataStore.updateData(WorkerWithContextBlock(3, null))
    }
}
