package telralor

import app.content.Telralor
import telralor.DayReportItem as DayReportItemsContent

/**
 * One lambda class serves three unrelated call sites. `kind` selects the case, and the fields
 * change meaning with it. Kind 0, a day report's row of page cells, is built; kinds 1 and 2 stand in
 * LazyListLambdaParts.kt, out of the build.
 */
class LazyListLambda private constructor(
    val kind: Int,
    val position: Any?,
    val source: Any?,
    val firstItemIndex: Int,
    val items: Any?
) : uk.c_2<Any?, Any?> {

    constructor(position: DayReport, source: Telralor, firstItemIndex: Int, items: uk.c_2<*, *>) :
        this(0, position, source, firstItemIndex, items)


    override fun invoke(itemContent: Any?): Any? {
        when (kind) {
            0 -> {
                val item = position as DayReport
                val report = source as Telralor
                val onDaySelected = items as uk.c_2<*, *>
                val scope = itemContent as f0.j_2
                // Builds an inclusive list of day numbers from `startDay` to `endDay`. For
                // example, 3 to 7 gives five chips. If `startDay` is greater than `endDay`, the
                // list is empty and no items are emitted.
                val days = gk.n_2.J0(zk.e_2(item.dayStartPage, item.dayEndPage))
                val size = days.size
                val content = DayReportItemsContent(days, report, firstItemIndex, onDaySelected)
                f0.c_2.d(scope, size, n1.e_2(-1086529219, content, true))
            }
        }
        return fk.z_2.a
    }
}
