package telralor

import lists.ListContentTypeLambda
import app.compose.lambdas.w1_2
import app.compose.lambdas.y1_2
import app.content.Telralor
import app.quran.ChapterItemsContent
import quran.QuranListComposables
import quran.QuranListState
import app.result.Success
import s2.k1_2
import s2.l1_2

/**
 * One lambda class serves three unrelated call sites. `kind` selects the case, and the fields
 * change meaning with it.
 */
class LazyListLambda private constructor(
    val kind: Int,
    val position: Any?,
    val source: Any?,
    val firstItemIndex: Int,
    val items: Any?
) : uk.c_2<Any?, Any?> {

    constructor(position: DayReportItem, source: Telralor, firstItemIndex: Int, items: uk.c_2<*, *>) :
        this(0, position, source, firstItemIndex, items)

    constructor(position: m0.p0_2, source: s2.x0_2, items: l1_2, firstItemIndex: Int) :
        this(1, position, source, firstItemIndex, items)

    constructor(position: QuranListState, firstItemIndex: Int, source: uk.g_2<*, *, *, *, *>, items: uk.g_2<*, *, *, *, *>) :
        this(2, position, source, firstItemIndex, items)

    override fun invoke(itemContent: Any?): Any? {
        when (kind) {
            0 -> {
                val item = position as DayReportItem
                val report = source as Telralor
                val onDaySelected = items as uk.c_2<*, *>
                val scope = itemContent as f0.j_2
                // Builds an inclusive list of day numbers from `startDay` to `endDay`. For
                // example, 3 to 7 gives five chips. If `startDay` is greater than `endDay`, the
                // list is empty and no items are emitted.
                val days = gk.n_2.J0(zk.e_2(item.startDay, item.endDay))
                val size = days.size
                val content = DayReportItemsContent(days, report, firstItemIndex, onDaySelected)
                f0.c_2.d(scope, size, n1.e_2(-1086529219, content, true))
            }
            1 -> {
                // Keeps the cursor of a horizontally scrolling text field in view and places it
                val scrollState = position as m0.p0_2
                val measureScope = source as s2.x0_2
                val placeable = items as l1_2
                val placementScope = itemContent as k1_2
                val cursorOffset = scrollState.b
                val scrollerPosition: w1_2 = scrollState.a
                val transformedText = scrollState.c
                val layoutResult = scrollState.d.invoke() as y1_2?
                val cursorRect = m0.u0_2.g(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == r3.m_2.Rtl,
                    placeable.a
                )
                val orientation = z.z0_2.Horizontal
                val width = placeable.a
                scrollerPosition.a(orientation, cursorRect, firstItemIndex, width)
                k1_2.h(placementScope, placeable, Math.round(-scrollerPosition.a.j()), 0)
            }
            else -> {
                val listState = position as QuranListState
                val onFirstAction = source as uk.g_2<*, *, *, *, *>
                val onSecondAction = items as uk.g_2<*, *, *, *, *>
                val scope = itemContent as f0.j_2
                val chapters = listState.chapters
                val tab = firstItemIndex
                // Tab 0 lists `chapters` and tab 1 lists `navigationChapters`, each only once its
                // result is a `Success`. Any other state or tab index shows the placeholder
                // instead.
                if (chapters is Success && tab == 0) {
                    val list = chapters.value as List<*>
                    val size = list.size
                    // The content type tag differs per tab (19 and 20), so items from the two
                    // lists are never recycled into each other.
                    val contentType = ListContentTypeLambda(19, list)
                    val content = ChapterItemsContent(list, onFirstAction, onSecondAction, list, 0)
                    scope.o(size, null, contentType, n1.e_2(2039820996, content, true))
                } else {
                    val navigationChapters = listState.navigationChapters
                    if (navigationChapters is Success && tab == 1) {
                        val list = navigationChapters.value as List<*>
                        val size = list.size
                        val contentType = ListContentTypeLambda(20, list)
                        val content = ChapterItemsContent(list, onFirstAction, onSecondAction, list, 1)
                        scope.o(size, null, contentType, n1.e_2(2039820996, content, true))
                    } else {
                        f0.c_2.c(scope, QuranListComposables.placeholder)
                    }
                }
                return fk.z_2.a
            }
        }
        return fk.z_2.a
    }
}
