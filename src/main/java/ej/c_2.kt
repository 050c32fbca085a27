/*
 * Composes either a book's chapter list or the Quran tab, by kind, from six untyped values that
 * the graph captures. Which position holds which callback differs by kind, and each branch casts
 * the values to the types its screen needs. Both branches take their view models from the app
 * graph through viewModel factories, so each back stack entry keeps one view model across
 * recompositions. Any other kind fails with an error naming it.
 */
package ej

import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.actions.NavigateAction
import app.adhan2.LambdaDispatcher
import app.designsystem.component.composeIn
import kotlinx.coroutines.launch
import wj.appGraph

/**
 * The content of two of the graph's book destinations (the arguments: animated scope, back stack
 * entry, composer, changed flags), by [kind]:
 * - 4, a book's chapters (ChapterRoute.BOOK_CHAPTERS: bookId, and the parent chapter): a chapter
 *   with sub-chapters opens its own list (SelectionCallback kind 4), one without opens the reader
 *   (kind 2; the last-read card too, at its content), the info button the support screen
 *   (NavigateAction kind 26), the search button the book's search (SelectionCallback kind 3);
 * - 5, the Quran tab (ChapterRoute.QURAN_TYPES: quranType): a row opens its content
 *   (LambdaDispatcher kind 13), the search box the Quran's search (book 2, SelectionCallback kind
 *   3), the top bar's icons the support screen and the download manager (NavigateAction kinds 26
 *   and 25), the favourites kind 28, the button shown once the list is scrolled the goto sheet
 *   (kind 27).
 */
class c_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The arguments are read before the branch, but only the Quran branch uses them.
        val arguments = (entry as NavBackStackEntry).arguments
        when (kind) {
            4 -> {
                // These casts run before composition, so a value of the wrong type in a position
                // fails here.
                val onBackClick = first as () -> Unit
                val openSearch = third as (Any?, Any?) -> Unit
                val openSupport = fourth as NavigateAction
                val openReader = fifth as (Any?, Any?) -> Unit
                val openChapters = sixth as (Any?, Any?) -> Unit
                composeIn(composer as Composer) {
                    // Remembered, so the last-read lookup keeps running across recompositions and
                    // stops when the chapters screen leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    val graph = appGraph(LocalContext.current)
                    // A chapter tap opens the reader with null as the content, while the last-read
                    // card passes the stored index. The factory runs only when the entry has no
                    // view model yet, and the saved-state handle it creates carries the entry's
                    // arguments, such as bookId.
                    app.screens.BookChaptersRoute(onBackClick, { book, chapter -> openChapters(book, chapter) },
                        { book, chapter -> openSearch(book, chapter) }, { openSupport.invoke() }, { chapter -> openReader(chapter, null) },
                        { _, content ->
                            // The last-read card opens its content's chapter in the reader, at that content.
                            coroutineScope.launch {
                                // The lookup suspends, hence the launch; a content id with no
                                // matching row opens nothing.
                                graph.bookRepository().bookDao.getContent(content)?.let { openReader(it.chapterId, it.index) }
                            }
                        }, viewModel { graph.bookChaptersViewModel(createSavedStateHandle()) })
                }
            }
            5 -> {
                val openContent = first as LambdaDispatcher
                val openSearch = fourth as (Any?, Any?) -> Unit
                composeIn(composer as Composer) {
                    val graph = appGraph(LocalContext.current)
                    // A missing quranType argument opens the "surah" list; the four navigate
                    // actions are cast from their positions in this call.
                    app.quran.QuranScreen(arguments?.getString("quranType") ?: "surah", openContent, second as NavigateAction,
                        third as NavigateAction, { openSearch(2, null) }, fifth as NavigateAction, sixth as NavigateAction,
                        viewModel { graph.quranViewModel() })
                }
            }
            else -> error("ej.c_2 kind $kind")
        }
        return Unit
    }
}
