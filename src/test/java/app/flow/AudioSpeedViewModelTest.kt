package app.flow

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.lifecycle.SavedStateHandle
import app.adhan.SettingsRepositoryImpl
import app.content.BookType
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The playback-speed sheet stores the chosen speed in the settings, then tells the sheet. */
@RunWith(RobolectricTestRunner::class)
class AudioSpeedViewModelTest {

    // JSON on a file as the settings store keeps it, until part data's SettingPreferencesSerializer is in the build.
    private object Json_ : Serializer<SettingPreferences> {
        override val defaultValue = SettingPreferences()
        override suspend fun readFrom(input: InputStream) = Json.decodeFromString(SettingPreferences.serializer(), input.readBytes().decodeToString())
        override suspend fun writeTo(t: SettingPreferences, output: OutputStream) = output.write(Json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
    }

    @Test
    fun chosenSpeedIsStoredBeforeTheSheetHearsOfIt() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "settings_preferences")
        val store = DataStoreFactory.create(Json_, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
        val viewModel = AudioSpeedViewModel(
            SavedStateHandle(mapOf("current-speed" to "Normal")),
            SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6)),
        )
        val heard = async(Dispatchers.IO) {
            viewModel.speedUpdated.first()
            store.data.first().reciteSettings.playSpeed
        }
        Thread.sleep(100) // the sheet collects before the user picks a speed
        viewModel.updateSpeed(BookType.Faster)
        val stored = withTimeout(5_000) {
            while (!heard.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
            heard.await()
        }
        assertEquals(BookType.Faster, stored)
    }
}
