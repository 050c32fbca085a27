/*
 * Describes selecting by hizb, type 3, with hizbs 1..120 selectable by default and labels from the
 * hizb string resources.
 */
package app.quran.range

import ir.obronix.android.R
import kotlin.ranges.IntRange

data class HizbRange(
    val selectRange: IntRange = 1..120
): RangeOption(
    rangeTypeLabel = R.string.label_hizb,
    rangeTypeDescription = R.string.label_hizb_description,
    type = 3
) {
    override fun toString(): String = "Hizb(selectRange=$selectRange)"
}
