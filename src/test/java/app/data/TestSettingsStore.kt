package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.serializers.SettingPreferencesSerializer
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File

/** A settings store on its own file under the test's files directory, on the program's serializer. */
@Suppress("UNCHECKED_CAST")
fun testSettingsStore(context: Context, name: String): DataStore<SettingPreferences> =
    DataStoreFactory.create(SettingPreferencesSerializer.INSTANCE as Serializer<SettingPreferences>) { File(context.filesDir, name) }
