package app.quran.range

import androidx.annotation.StringRes

/**
 * One tab of the shortcut sheet: surah (0), page (1), juz (2) or hizb (3), with its label and
 * description strings.
 */
sealed class RangeOption(
    @StringRes val rangeTypeLabel: Int,
    @StringRes val rangeTypeDescription: Int,
    val type: Int
)
