package app.adhan

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/** JSON on a file as the settings store keeps it, until part data's SettingPreferencesSerializer is in the build. */
private object SettingsJson : Serializer<SettingPreferences> {
    override val defaultValue = SettingPreferences()
    override suspend fun readFrom(input: InputStream) = Json.decodeFromString(SettingPreferences.serializer(), input.readBytes().decodeToString())
    override suspend fun writeTo(t: SettingPreferences, output: OutputStream) = output.write(Json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
}

/** The settings DataStore on [file]. */
fun settingsStore(file: File): DataStore<SettingPreferences> =
    DataStoreFactory.create(SettingsJson, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
