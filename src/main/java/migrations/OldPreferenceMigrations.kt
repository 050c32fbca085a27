package migrations

import app.adhan3.SettingsFlagUpdate
import app.content.AdhanType
import app.data.DataStoreHolder
import app.data.query.ValueFactory
import app.di.DialogEvent
import app.download.WorkerWithContextBlock
import app.flow.CoroutineAction
import app.prefs.IncrementCounter
import app.tasks.SuspendCaseLambda
import androidx.lifecycle.k
import gk.s_2
import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.AppSettingsDataStore
import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations.AzanSettingDataStore
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import ll.n_2
import java.io.File

class OldPreferenceMigrations(
    private val container: DataStoreHolder,
) {
    private val json =
        DialogEvent.buildJson(
            ValueFactory(28),
        )

    /**
     * The whole file is read as UTF-8. Only decode errors are swallowed, so I/O failures such as a
     * missing file still throw.
     */
    suspend fun importAppSettings(inputFile: File) {
        try {
            val file = inputFile.readBytes().toString(Charsets.UTF_8)

            val appSetting: AppSettingsDataStore =
                json.decode(
                    file,
                    AppSettingsDataStore.serializer(),
                )

            // The city location comes from fixed values, not from the imported file.
            container.setCityLocation(299, 35.7, 51.42)
            container.store.updateData(
                SettingsFlagUpdate(
                    enabled = appSetting.isAutoHorizon ?: false,
                    null,
                    2,
                ),
            )
        } catch (e: SerializationException) {
            // Unreadable legacy settings are skipped.
        }
    }

    suspend fun importAzanSettings(inputFile: File) {
        try {
            val file = inputFile.readBytes().toString(Charsets.UTF_8)
            val azanSettings: List<AzanSettingDataStore> =
                json.decode(
                    file,
                    ListSerializer(AzanSettingDataStore.serializer()),
                )

            val updated =
                azanSettings.map {
                    // This maps by ordinal, so it relies on both enums keeping the same order. An
                    // ordinal past AdhanType's size throws and is not caught.
                    AdhanType.values()[it.dailyPrayTime.ordinal]
                }

            // Each entry is a separate update, so earlier entries stay applied if a later one
            // fails.
            updated.forEach {
                container.store.updateData(CoroutineAction(container, it, null, 6))
            }
        } catch (e: SerializationException) {
            // Unreadable legacy settings are skipped.
        }
    }

    suspend fun runMigrations() {
        // The version is read once, and every check below uses that snapshot. For example, version
        // 1 runs both update groups, while version 2 runs only the last. A negative version gets
        // the first group, then only the version-3 update.
        val preferences: SettingPreferences = n_2.t(container.settings)
        if (preferences.preferenceVersion <= 1) {
            container.store.updateData(SuspendCaseLambda(2, 2, null))
            container.store.updateData(WorkerWithContextBlock(2, null))
        }

        if (preferences.preferenceVersion > 2) {
            return
        }

        if (preferences.preferenceVersion < 0) {
            container.store.updateData(WorkerWithContextBlock(3, null))
            return
        }

        container.store.updateData(k(5, s_2.a, null))
        container.store.updateData(IncrementCounter(2, 4, null))
        container.store.updateData(WorkerWithContextBlock(3, null))
    }
}
