package app.settings.text

import androidx.compose.runtime.mutableStateOf
import app.content.ArabicFont
import app.content.PrayerOffsetSource
import app.data.DataStoreHolder
import app.data.testSettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The text settings' font, size and translation choices, made as the screen makes them, are stored and come back in the screen state (the background: TextSettingScreenTest). */
@RunWith(RobolectricTestRunner::class)
class TextSettingViewModelTest {

    @Test
    fun choicesAreStoredAndShown() {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "text_settings_preferences")
        val viewModel = TextSettingViewModel(DataStoreHolder(store))
        val dialog = mutableStateOf<Any?>("arabic font")

        // The font dialog's pick closes the dialog and stores the font at that index.
        FontSelectionHandler(viewModel, dialog).invoke(ArabicFont.Qalam.ordinal)
        assertNull(dialog.value)
        viewModel.changeFontSize(40f)
        viewModel.setShowTranslation(false)

        var shown = viewModel.uiState.value.textSettings
        for (i in 0 until 200) {
            if (shown?.textSize == 40f && !shown.showTranslation && shown.getArabicFont() == ArabicFont.Qalam) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            shown = viewModel.uiState.value.textSettings
        }
        assertEquals(ArabicFont.Qalam, shown!!.getArabicFont())
        assertEquals(40f, shown!!.textSize, 0f)
        assertEquals(false, shown!!.showTranslation)
        assertEquals(PrayerOffsetSource.Normal, shown!!.scrollSpeed)
        val stored = runBlocking { store.data.first().textSettings }
        assertEquals(40f, stored.textSize, 0f)
        assertEquals(ArabicFont.Qalam, stored.arabicFont)
    }
}
