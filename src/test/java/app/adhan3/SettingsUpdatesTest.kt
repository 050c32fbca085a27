package app.adhan3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import org.robolectric.RuntimeEnvironment
import app.content.AdhanType
import app.content.RepetitionMode
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings updates of app/adhan3 write one field each into a DataStore file; a new DataStore on the file reads them back. */
@RunWith(RobolectricTestRunner::class)
class SettingsUpdatesTest {

    // JSON on a file as the settings store keeps it, until part data's SettingPreferencesSerializer is in the build.
    private object JsonSettings : Serializer<SettingPreferences> {
        override val defaultValue = SettingPreferences()
        override suspend fun readFrom(input: InputStream) =
            Json.decodeFromString(SettingPreferences.serializer(), input.readBytes().decodeToString())
        override suspend fun writeTo(t: SettingPreferences, output: OutputStream) =
            output.write(Json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
    }

    private fun <T> withStore(file: File, block: suspend (DataStore<SettingPreferences>) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            return runBlocking { block(DataStoreFactory.create(JsonSettings, scope = scope) { file }) }
        } finally {
            scope.cancel()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun update(f: Any) = f as suspend (SettingPreferences) -> SettingPreferences

    @Test
    fun eachUpdatePersistsItsOwnField() {
        val context: Context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "settings_preferences.json")
        val perAdhan = linkedMapOf(AdhanType.values()[0] to DataStorePerAdhanConfig(7, 0.5f))
        withStore(file) { store ->
            store.updateData(update(SettingsFlagUpdate(true, null, 2)))
            store.updateData(update(SettingsFlagUpdate(false, null, 9)))
            store.updateData(update(StringSettingUpdate("user-1", null, 0)))
            store.updateData(update(SyncedDataUpdate(1234L, null, 0)))
            store.updateData(update(LocationSettingUpdate(29.6, 52.5, 12, null)))
            store.updateData(update(AdhanMapSettingUpdate(perAdhan, null, 0)))
            store.updateData(update(FloatSettingUpdate(31f, null, 0)))
            store.updateData(update(ReciteSettingsUpdate(RepetitionMode.Always, null, 1)))
        }
        val read = withStore(file) { it.data.first() }
        assertEquals(true, read.locationSetting.autoFindLocation)
        assertEquals(29.6, read.locationSetting.latitude, 0.0)
        assertEquals(12, read.locationSetting.districtId)
        assertEquals(false, read.textSettings.showTranslation)
        assertEquals("user-1", read.uuid)
        assertEquals(1234L, read.syncedData.adhanAudiosLastUpdateInMillis)
        assertEquals(-1L, read.syncedData.bookRecitersLastUpdateInMillis)
        assertEquals(perAdhan, read.adhanSetting.perAdhanConfigs)
        assertEquals(31f, read.textSettings.textSize, 0f)
        assertEquals(RepetitionMode.Always, read.reciteSettings.surahRepetition)
        assertEquals(RepetitionMode.None, read.reciteSettings.lineRepetition)
        assertEquals(SettingPreferences().adhanSetting.adhanAudioId, read.adhanSetting.adhanAudioId)
    }
}
