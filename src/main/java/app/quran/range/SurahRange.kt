/*
 * Describes selecting by surah, type 0: it holds the surah list result, the chosen surah if there
 * is one, and a number range, and it takes its labels from the surah string resources.
 */
package app.quran.range

import app.content.IndexedItem
import app.result.Chapter
import app.result.Loading
import ir.obronix.android.R
import kotlin.ranges.IntRange

data class SurahRange(
    val surahes: Chapter,
    val selectedSurah: IndexedItem?,
    val selectRange: IntRange
): RangeOption(type = 0, rangeTypeLabel = R.string.label_surah, rangeTypeDescription = R.string.label_surah_format) {
    /**
     * No-arg default: the surahs still loading, nothing selected, range 1..10.
     */
    constructor() : this(Loading, null, 1..10)

    override fun toString(): String =
        "Surah(surahes=$surahes, selectedSurah=$selectedSurah, selectRange=$selectRange)"
}
