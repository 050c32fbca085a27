package telralor

import app.content.Telralor
import telralor.DayReportCard as TelralorOverviewItem
import telralor.DispatchAction as DayReportUpdateAction
import telralor.ToggleSlotAction as DayReportSelectAction
import f1.*

// Item content of the lazy lists; kind picks the list the item belongs to.
class ItemLambda(
    val items: List<*>,
    val target: Any?,
    val callback: fk.e_2,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val kind: Int,
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {


    /**
     * Entry point for each row of a lazy list; kind selects the row content, with 0 for khatms, 1
     * for day reports, 2 for most-used items, 3 for named locations and any other value for
     * district search results. Kind 1 is built; the others stand in ItemLambdaParts.kt, out of the build.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        1 -> {
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            val onProgressChange = callback as uk.e_2<*, *, *>
            val selected = firstCapture as f1.g1_2
            val progress = secondCapture as f1.g1_2
            val telralor = target as Telralor
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                val dayReport = items[index] as DayReport
                composer.X(1552773915)
                // Only the selected day shows the live progress value; every other day is measured
                // against the stored currentPage.
                val pages = if (selected.j() == index) progress.j() else telralor.currentPage
                val dayStartPage = dayReport.dayStartPage
                val totalPagesForDay = dayReport.totalPagesForDay
                // Days before this one in the telralor take (dayStartPage - startPage) pages, so
                // those are subtracted first; the result is clamped to 0..totalPagesForDay.
                // Example: startPage 1, dayStartPage 21, totalPagesForDay 20, pages 25 gives 25 -
                // 20 = 5 pages read for this day.
                val readPages = maxOf(0, minOf(pages - (dayStartPage - telralor.startPage), totalPagesForDay))
                // A day counts as completed once the clamped read count reaches the day's total,
                // so a later day stays at 0 until earlier days are covered.
                val isCompleted = readPages >= totalPagesForDay
                val isSelected = selected.j() == index
                val selectedPage = progress.j()
                // Works out whether the index changed from the flags set above, and asks the
                // composer directly only when those flags leave it open, so the day-select action
                // is rebuilt whenever this row moves to another day.
                val indexChanged = ((type and 0x70) xor 0x30) > 32 && composer.d(index) || (type and 0x30) == 32
                val selectChanged = composer.h(telralor) or indexChanged
                var onSelect = composer.L()
                val empty = f1.m_2.a
                if (selectChanged || onSelect === empty) {
                    onSelect = DayReportSelectAction(index, telralor, selected, progress)
                    composer.i0(onSelect)
                }
                val selectAction = onSelect as uk.a_2<*>
                val telralorChanged = composer.h(telralor)
                var onPage = composer.L()
                if (telralorChanged || onPage === empty) {
                    onPage = d1.t_2(3, telralor, progress)
                    composer.i0(onPage)
                }
                val pageAction = onPage as uk.c_2<*, *>
                val updateChanged = composer.f(onProgressChange) or composer.h(telralor)
                var onUpdate = composer.L()
                if (updateChanged || onUpdate === empty) {
                    onUpdate = DayReportUpdateAction(onProgressChange, telralor, progress, selected, 0)
                    composer.i0(onUpdate)
                }
                TelralorOverviewItem(
                    telralor, dayReport,
                    readPages,
                    isCompleted,
                    isSelected, selectedPage,
                    selectAction,
                    pageAction,
                    onUpdate as uk.a_2<*>,
                    composer, 0,
                )
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }

        else -> error("ItemLambda kind $kind stands in ItemLambdaParts.kt, out of the build")
    }
}
