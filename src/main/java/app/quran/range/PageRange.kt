/*
 * Describes selecting by page, type 1, with all pages 1..604 by default and labels from the page
 * string resources.
 */
package app.quran.range

import ir.obronix.android.R
import kotlin.ranges.IntRange

data class PageRange(
    val selectRange: IntRange = 1..604 // Full page range
): RangeOption(
    rangeTypeLabel = R.string.label_page,
    rangeTypeDescription = R.string.label_page_description,
    type = 1
) {
    override fun toString(): String = "Page(selectRange=$selectRange)"
}
