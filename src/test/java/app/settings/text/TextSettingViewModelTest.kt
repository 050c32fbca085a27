package app.settings.text

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.content.ArabicFont
import app.content.PrayerOffsetSource
import app.data.DataStoreHolder
import app.fonts.BackgroundColor
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The text settings' choices, made as the screen makes them, are stored and come back in the screen state. */
@RunWith(RobolectricTestRunner::class)
class TextSettingViewModelTest {

    private object SettingsJson : Serializer<SettingPreferences> {
        override val defaultValue = SettingPreferences()
        override suspend fun readFrom(input: InputStream) = Json.decodeFromString(SettingPreferences.serializer(), input.readBytes().decodeToString())
        override suspend fun writeTo(t: SettingPreferences, output: OutputStream) = output.write(Json.encodeToString(SettingPreferences.serializer(), t).encodeToByteArray())
    }

    @Test
    fun choicesAreStoredAndShown() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "settings_preferences")
        val store = DataStoreFactory.create(SettingsJson, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
        val viewModel = TextSettingViewModel(DataStoreHolder(store))
        val dialog = mutableStateOf<Any?>("arabic font")

        // The font dialog's pick closes the dialog and stores the font at that index.
        FontSelectionHandler(viewModel, dialog).invoke(ArabicFont.Qalam.ordinal)
        assertNull(dialog.value)
        viewModel.changeFontSize(40f)
        viewModel.setShowTranslation(false)
        viewModel.changeBackgroundColor(BackgroundColor.SHADOW)

        var shown = viewModel.uiState.value.textSettings
        for (i in 0 until 200) {
            if (shown?.textSize == 40f && !shown.showTranslation && shown.backgroundColor == 2 && shown.getArabicFont() == ArabicFont.Qalam) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            shown = viewModel.uiState.value.textSettings
        }
        assertEquals(ArabicFont.Qalam, shown!!.getArabicFont())
        assertEquals(40f, shown!!.textSize, 0f)
        assertEquals(false, shown!!.showTranslation)
        assertEquals(BackgroundColor.SHADOW.id, shown!!.backgroundColor)
        assertEquals(PrayerOffsetSource.Normal, shown!!.scrollSpeed)
        val stored = runBlocking { store.data.first().textSettings }
        assertEquals(40f, stored.textSize, 0f)
        assertEquals(ArabicFont.Qalam, stored.arabicFont)
    }
}
