/*
 * Describes selecting by juz, type 2, with juz 1..30 by default; toString prints it under the name
 * Juze.
 */
package app.quran.range

import ir.obronix.android.R
import kotlin.ranges.IntRange

data class JuzRange(
    val selectRange: IntRange = 1..30
): RangeOption(
    rangeTypeLabel = R.string.label_juz,
    rangeTypeDescription = R.string.label_juz_description,
    type = 2
) {
    override fun toString(): String = "Juze(selectRange=$selectRange)"
}
