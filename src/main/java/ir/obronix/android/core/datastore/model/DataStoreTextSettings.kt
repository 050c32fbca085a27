/*
 * Holds text display settings such as sizes, fonts, background and translation choices as a
 * serializable data class, where each field falls back to its default when absent, so stored data
 * lacking newer keys still decodes.
 */
package ir.obronix.android.core.datastore.model

import app.content.ArabicFont
import app.content.PersianFont
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import translator.DEFAULT_SELECTED_TRANSLATORS

/**
 * The SerialName keys fix the stored names, so renaming a property leaves stored data readable;
 * separateKasraShadda is stored under the snake-case key separate_kasra_shadda, and
 * diacriticsThemeId stays null unless set.
 */
@Serializable
data class DataStoreTextSettings(
    @SerialName("textSize")
    val textSize: Float = 27.0f,
    @SerialName("scrollSpeed")
    val scrollSpeed: Float = 2.0f,
    @SerialName("arabicFont")
    val arabicFont: ArabicFont = ArabicFont.UthmanTaha,
    @SerialName("persianFont")
    val persianFont: PersianFont = PersianFont.IranYekan,
    @SerialName("backgroundColor")
    val backgroundColor: Int = 0,
    @SerialName("showTranslation")
    val showTranslation: Boolean = true,
    @SerialName("showColoredTajweed")
    val showColoredTajweed: Boolean = true,
    @SerialName("selectedTranslators")
    val selectedTranslators: List<Pair<Int, Int>> = DEFAULT_SELECTED_TRANSLATORS,
    @SerialName("useLegacyStyleBackgrounds")
    val useLegacyStyleBackgrounds: Boolean = false,
    @SerialName("persianTextSize")
    val persianTextSize: Float = 20.0f,
    @SerialName("separate_kasra_shadda")
    val separateKasraShadda: Boolean = true,
    @SerialName("diacriticsThemeId")
    val diacriticsThemeId: Int? = null,
)
