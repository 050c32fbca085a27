/*
 * Composes the goto sheet and turns each choice into a book-content route: the sheet is popped,
 * then the route opens through the dispatcher. The page case needs a suspending lookup of the
 * page's details, so shortcut choices run in a remembered coroutine scope that is cancelled if the
 * sheet leaves composition.
 */
package fh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.adhan2.LambdaDispatcher
import app.designsystem.component.composeIn
import kotlinx.coroutines.launch
import navigation.BookContentRoute
import wj.appGraph

/**
 * The content of the graph's goto sheet (ChapterRoute.GOTO_CHAPTER, the Quran tab's button; the
 * arguments: the sheet's column scope, the back stack entry, composer, changed flags), [kind] 3: a
 * surah and verse, a page, a juz or a hizb opens in the book content screen in place of the sheet
 * (back from the sheet, then [chapterActions]' route); a page opens in its juz, at its first verse.
 */
class p_2(
    private val chapterActions: Any?,
    private val onBackClick: () -> Any?,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Any other kind throws IllegalStateException naming that kind.
        check(kind == 3) { "fh.p_2 kind $kind" }
        val open = chapterActions as LambdaDispatcher
        composeIn(composer as Composer) {
            val coroutineScope = rememberCoroutineScope()
            val graph = appGraph(LocalContext.current)
            // The surah callback turns the one-based verse into a zero-based content index; for
            // example, verse 5 opens at index 4.
            app.quran.range.ShortcutBottomSheet(viewModel { graph.surahViewModel() }, { type, number ->
                coroutineScope.launch {
                    // Type 2 opens a juz and type 3 a hizb, both by number. Every other type goes
                    // through the page lookup, whose page and ayahIndex build a route with isJuz
                    // set.
                    val route = when (type) {
                        2 -> BookContentRoute.buildRoute(number, isJuz = true)
                        3 -> BookContentRoute.buildRoute(number, isHizb = true)
                        else -> (graph.quranPages().saveSuccessInner(number) as app.content.QuranContentDetail).let {
                            BookContentRoute.buildRoute(it.page, isJuz = true, contentIndex = it.ayahIndex) }
                    }
                    // The sheet is popped before the route opens, so the content lands on the
                    // screen below the sheet, not above it.
                    onBackClick()
                    open.open(route)
                }
            }, { surah, verse -> onBackClick(); open.open(BookContentRoute.buildRoute(surah, contentIndex = verse - 1)) },
                { onBackClick() })
        }
        return Unit
    }
}
