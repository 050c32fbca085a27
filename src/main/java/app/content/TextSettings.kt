package app.content

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TextSettings(
    val textSize: Float,
    val persianTextSize: Float,
    val scrollSpeed: PrayerOffsetSource,
    private val arabicFont: ArabicFont,
    val persianFont: PersianFont,
    val useLegacyStyleBackgrounds: Boolean,
    val backgroundColor: Int,
    val showTranslation: Boolean,
    val showColoredTajweed: Boolean,
    val selectedTranslatorIds: List<Pair<Int, Int>>,
    val separateKasraShadda: Boolean,
    val diacriticsThemeId: Int?
) {
    /**
     * Exposes the private arabicFont through a getter.
     */
    fun getArabicFont(): ArabicFont = arabicFont

    /** The Arabic text's font, under the name the search results and favourites read. */
    val font: ArabicFont get() = arabicFont

    /** The Arabic text's size and the legacy style's switch, under the names the text settings content reads. */
    val fontSize: Float get() = textSize
    val showLegacyStyle: Boolean get() = useLegacyStyleBackgrounds

    /** The sizes and background under the names the text settings screen reads. */
    val arabicFontSize: Float get() = textSize
    val persianFontSize: Float get() = persianTextSize
    val backgroundColorId: Int get() = backgroundColor

    /**
     * The names the book content screen (BookContentScreenKt) reads them under, by what it does with
     * them as the book reader does with its ReaderSettings: the background theme's id (fontId, looked
     * up among the themes as BackgroundColor), whether the legacy-style backgrounds theme the text
     * (isMushafLayout: the themed background drawn behind the contents, each content see-through),
     * and the auto scroll's step a frame as a Dp (contentPadding: the scroll speed's value).
     */
    val fontId: Int get() = backgroundColor
    val isMushafLayout: Boolean get() = useLegacyStyleBackgrounds
    val contentPadding: Dp get() = scrollSpeed.value.dp

    /**
     * Whether the book contents list runs its contents on as one page, with no divider between
     * them (PageListItem): the legacy-style layout, whose themed background lies behind contents
     * drawn see-through (isMushafLayout).
     */
    val isSingleMode: Boolean get() = useLegacyStyleBackgrounds
}
