package telralor

import app.content.Telralor
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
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
     * district search results. Kinds 2 and up stand in ItemLambdaParts.kt, out of the build.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val item = p0 as f0.d_2
            val index = (p1 as Number).toInt()
            val composer = p2 as f1.r_2
            var type = (p3 as Number).toInt()
            val state = target as TelralorUiState
            // Bits 1-2 of the flags record whether the item changed; they are filled in only when
            // the caller left them unset, with 4 for changed and 2 for unchanged.
            if (type and 0b110 == 0) type = type or if (composer.f(item)) 4 else 2
            // Bits 4-5 do the same for the index, with 32 for changed and 16 for unchanged.
            if (type and 0b110000 == 0) type = type or if (composer.d(index)) 32 else 16
            // The body runs unless every checked flag reports unchanged; the else branch skips
            // this item.
            if (composer.O(type and 0b1, type and 0b10010011 != 0b10010010)) {
                if (f1.t_2.c()) f1.t_2.e("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                val telralor = items[index] as Telralor
                // Every X group opened here must be closed by a matching p(false) before the
                // branch returns, or the composer's group stack goes out of step.
                composer.X(1742772635)
                val number = index + 1
                val telralorChanged = composer.h(telralor)
                var onFirst = composer.L()
                val empty = f1.m_2.a
                // The action is rebuilt only when the telralor changes or nothing is remembered yet;
                // otherwise the remembered instance is reused, so the child sees a stable
                // callback.
                if (telralorChanged || onFirst === empty) {
                    onFirst = TelralorStateAction(telralor, firstCapture as f1.a1_2<*>, 0)
                    composer.i0(onFirst)
                }
                val firstAction = onFirst as uk.a_2<*>
                // Each remembered slot needs its own changed check, so the telralor is compared again
                // for the second action.
                val telralorChangedAgain = composer.h(telralor)
                var onSecond = composer.L()
                if (telralorChangedAgain || onSecond === empty) {
                    onSecond = TelralorStateAction(telralor, secondCapture as f1.a1_2<*>, 1)
                    composer.i0(onSecond)
                }
                // The loaded flag is passed only for the first row, so only that row receives it.
                TelralorItemBottomSheet(
                    telralor, number,
                    firstAction,
                    onSecond as uk.a_2<*>,
                    null,
                    index == 0 && state.isKhatmsLoaded,
                    callback as uk.a_2<*>,
                    composer, 0,
                )
                // A divider is drawn between rows only, never after the last telralor.
                if (index < state.khatms.size - 1) {
                    composer.X(1743229109)
                    val dividerModifier = d0.k.u(u1.n_2.a, 16f, 0.0f, 2)
                    val thickness = 1f
                    if (f1.t_2.c()) f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) f1.t_2.d()
                    c1.a1_2.a(dividerModifier, thickness, colors.border, composer, 54, 0)
                } else {
                    // The else branch still opens a group with its own key so both paths leave the
                    // same nesting for the two closing calls below.
                    composer.X(1699122464)
                }
                // The first call closes the divider group and the second closes the item group
                // opened above.
                composer.p(false)
                composer.p(false)
                if (f1.t_2.c()) f1.t_2.d()
            } else composer.R()
            Unit
        }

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
