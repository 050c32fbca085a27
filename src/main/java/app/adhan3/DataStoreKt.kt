/*
 * Declares one DataStore per feature as an extension property on Context, each bound to its own
 * file name and serializer. The dataStore delegate keeps a single store per property for the
 * process, so all callers share it, and no file name may back two properties.
 */
package app.adhan3

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.datastore.serializers.DownloadSerializer
import app.datastore.serializers.ImamHosseinEventSerializer
import app.datastore.serializers.TelralorPreferencesSerializer
import app.datastore.serializers.QuranShortcutSerializer
import app.datastore.serializers.RemoteConfigSerializer
import app.datastore.serializers.SettingPreferencesSerializer
import app.datastore.serializers.VersionPreferencesSerializer
import app.datastore.serializers.WidgetsConfigSerializer
import ir.obronix.android.core.datastore.model.SettingPreferences

/**
 * The unchecked cast fixes the store's type to SettingPreferences. Generics are erased, so a
 * serializer of another type would fail only when data is read or written, and the Suppress hides
 * the compiler warning.
 */
@Suppress("UNCHECKED_CAST")
val Context.settingsDataStore by dataStore(
    fileName = "settings_preferences", serializer = SettingPreferencesSerializer.INSTANCE as Serializer<SettingPreferences>)
/**
 * The file name decides where the data lives on disk, so renaming it starts from an empty store.
 */
val Context.widgetsDataStore by dataStore(
    fileName = "widget_preferences", serializer = WidgetsConfigSerializer.INSTANCE)
val Context.downloadsDataStore by dataStore(
    fileName = "download_preferences", serializer = DownloadSerializer.INSTANCE)
val Context.versionDataStore by dataStore(
    fileName = "version_preferences", serializer = VersionPreferencesSerializer.INSTANCE)
val Context.remoteConfigDataStore by dataStore(
    fileName = "remote_config_preferences", serializer = RemoteConfigSerializer.INSTANCE)
val Context.imamHosseinEventConfigDataStore by dataStore(
    fileName = "imam_hossein_event_config", serializer = ImamHosseinEventSerializer.INSTANCE)
val Context.quranShortcutConfigDataStore by dataStore(
    fileName = "quran_short_cut_config", serializer = QuranShortcutSerializer.INSTANCE)
val Context.telralorPreferencesDataStore by dataStore(
    fileName = "telralor_preferences", serializer = TelralorPreferencesSerializer.INSTANCE)
