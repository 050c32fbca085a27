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
 * The kinds cut out of [LazyListLambda] (which keeps kind 0, a day report's day row, and builds): kind 1
 * keeps a horizontally scrolling text field's cursor in view (a copy of compose-foundation's internal
 * text field scroll), kind 2 is the Quran list's tabs (QuranListState, ChapterItemsContent,
 * ListContentTypeLambda). Out of the build: see not-built.txt.
 */
class LazyListLambdaParts(val kind: Int, val position: Any?, val source: Any?, val firstItemIndex: Int, val items: Any?) {
    constructor(position: m0.p0_2, source: s2.x0_2, items: l1_2, firstItemIndex: Int) :
        this(1, position, source, firstItemIndex, items)
    constructor(position: QuranListState, firstItemIndex: Int, source: uk.g_2<*, *, *, *, *>, items: uk.g_2<*, *, *, *, *>) :
        this(2, position, source, firstItemIndex, items)

    fun invoke(itemContent: Any?): Any? {
        when (kind) {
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
