package app.quran.range

import androidx.annotation.StringRes
import app.content.IndexedItem
import app.result.Chapter

/**
 * One tab of the shortcut sheet: surah (0), page (1), juz (2) or hizb (3), with its label and
 * description strings.
 */
sealed class RangeOption(
    @StringRes val rangeTypeLabel: Int,
    @StringRes val rangeTypeDescription: Int,
    val type: Int
) {
    /** The sheet's content key: a new tab animates its content in. */
    val key: Int get() = type

    /** The tab's label. */
    val titleRes: Int get() = rangeTypeLabel

    /** The surah tab's surahs (as they load); null on the other tabs, which pick one number. */
    val surahs: Chapter? get() = (this as? SurahRange)?.surahes

    /** The surah chosen on the surah tab, if any. */
    val surah: IndexedItem? get() = (this as? SurahRange)?.selectedSurah

    /** The numbers that the tab's picker offers: a surah's verses, the pages, the juz or the hizb. */
    val range: IntRange
        get() = when (this) {
            is SurahRange -> selectRange
            is PageRange -> selectRange
            is JuzRange -> selectRange
            is HizbRange -> selectRange
        }
}
