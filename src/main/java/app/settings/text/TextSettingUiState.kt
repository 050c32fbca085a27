package app.settings.text

import androidx.compose.ui.graphics.Color
import app.content.TextSettings
import app.content.VersePreview
import app.result.Resource

/**
 * textSettings is nullable, so it can be absent before settings are available.
 */
data class TextSettingUiState(
    val textSettings: TextSettings?,
    val translatorName: String?,
    val previewContent: Resource<VersePreview>,
    val diacriticsColorSwatches: List<Color>,
) {
    /** The settings, the translator's name and the swatches under the names the screen reads. */
    val textSetting: TextSettings? get() = textSettings
    val translationName: String? get() = translatorName
    val diacriticsThemes: List<Color> get() = diacriticsColorSwatches
}
