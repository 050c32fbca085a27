/*
 * Holds the text settings screen's state and writes its changes. uiState maps the stored
 * preferences to their text settings, drops repeats, resolves the translator name and starts
 * eagerly with an empty placeholder. Each change method launches a write in viewModelScope through
 * dataStore.updateData, using either a ready-made update object or a copy of the text settings.
 * uiState then emits the stored result.
 */
package app.settings.text

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan3.FloatSettingUpdate
import app.adhan3.SettingsFlagUpdate
import app.content.ArabicFont
import app.content.PersianFont
import app.content.PrayerOffsetSource
import app.content.TextSettings
import app.data.DataStoreHolder
import app.fonts.BackgroundColor
import app.result.IdleState
import ir.obronix.android.core.datastore.model.DataStoreTextSettings
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The text settings screen's state and its changes: it shows the stored text settings and writes
 * each change into the settings store, the sizes and switches through app/adhan3's settings
 * updates. The translator's name is that of the Quran's (book 2) chosen translator; the verse
 * preview has no source here yet, so it stays idle and empty.
 */
class TextSettingViewModel(private val holder: DataStoreHolder, private val translators: app.adhan.BookTranslatorRepository? = null) : ViewModel() {

    /**
     * Started eagerly in viewModelScope, so the null-settings placeholder shows only until the
     * first read of the store.
     */
    val uiState: StateFlow<TextSettingUiState> = holder.settings
        .map { it.textSettings }
        .distinctUntilChanged()
        .map { s ->
            val name = s.selectedTranslators.firstOrNull { it.first == 2 }?.let { translators?.translatorName(it.second) }
            // The preview part stays idle with an empty list whatever is stored.
            TextSettingUiState(s.toTextSettings(), name, IdleState.IDLE, emptyList())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TextSettingUiState(null, null, IdleState.IDLE, emptyList()))

    /**
     * Each update object takes the new value and a selector number that picks the stored field;
     * update() runs it against the store.
     */
    fun changeFontSize(size: Float) = update(FloatSettingUpdate(size, null, 0))

    fun changePersianTextSize(size: Float) = update(FloatSettingUpdate(size, null, 1))

    fun changeIsShowLegacyStyle(show: Boolean) = update(SettingsFlagUpdate(show, null, 4))

    fun setSeparateKasraShadda(separate: Boolean) = update(SettingsFlagUpdate(separate, null, 6))

    fun setColoredTajweed(colored: Boolean) = update(SettingsFlagUpdate(colored, null, 7))

    fun setShowTranslation(show: Boolean) = update(SettingsFlagUpdate(show, null, 9))

    /**
     * Stores the colour's id rather than the colour itself.
     */
    fun changeBackgroundColor(color: BackgroundColor) = updateText { it.copy(backgroundColor = color.id) }

    /**
     * A null id clears the theme, and toTextSettings then reports it as -1.
     */
    fun setDiacriticsTheme(themeId: Int?) = updateText { it.copy(diacriticsThemeId = themeId) }

    /**
     * Launching here lets a click handler call this. The suspend variant below does the write.
     */
    fun changeArabicFont(font: ArabicFont) {
        viewModelScope.launch { setArabicFont(font) }
    }

    fun changePersianFont(font: PersianFont) {
        viewModelScope.launch { setPersianFont(font) }
    }

    /**
     * Suspends until the store has written, so a caller already in a coroutine can await it.
     */
    suspend fun setArabicFont(font: ArabicFont) {
        holder.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(arabicFont = font)) }
    }

    suspend fun setPersianFont(font: PersianFont) {
        holder.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(persianFont = font)) }
    }

    /** Runs one of app/adhan3's updates, a suspend (SettingPreferences) -> SettingPreferences. */
    @Suppress("UNCHECKED_CAST")
    private fun update(change: Any) {
        // The cast is unchecked. An update object of any other shape fails at the write, inside
        // the launched coroutine.
        viewModelScope.launch { holder.dataStore.updateData(change as suspend (SettingPreferences) -> SettingPreferences) }
    }

    private fun updateText(change: (DataStoreTextSettings) -> DataStoreTextSettings) {
        // Only the text settings part is replaced. The rest of the preferences is copied from the
        // current value inside the same atomic update.
        viewModelScope.launch { holder.dataStore.updateData { it.copy(textSettings = change(it.textSettings)) } }
    }
}

/**
 * The stored text settings as the screens read them, mapped as SettingsFlowMapper maps them: the
 * scroll speed by its stored value (Slow when none matches), the chosen (book, translator)
 * id pairs as stored, and a missing diacritics theme as -1.
 */
fun DataStoreTextSettings.toTextSettings() = TextSettings(
    textSize,
    persianTextSize,
    PrayerOffsetSource.entries.firstOrNull { it.value == scrollSpeed } ?: PrayerOffsetSource.Slow,
    arabicFont,
    persianFont,
    useLegacyStyleBackgrounds,
    backgroundColor,
    showTranslation,
    showColoredTajweed,
    selectedTranslators,
    separateKasraShadda,
    diacriticsThemeId ?: -1,
)
