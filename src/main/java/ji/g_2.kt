/*
 * Draws the book search screen inside a navigation content lambda and turns each chosen result
 * into a navigation call. The view model comes from the app graph, with a SavedStateHandle built
 * from the back stack entry's arguments.
 */
package ji

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.component.composeIn
import app.search.ui2.BookSearchRoute
import app.search.ui2.QuranChapterUiState
import app.search.ui2.SearchBookChapter
import app.search.ui2.SearchContent
import app.search.ui2.SearchTranslation
import wj.appGraph

/**
 * The content of the graph's book search destination (ChapterRoute.SEARCH_CHAPTERS: bookId, and
 * the chapter it was opened from); the arguments are the content lambda's (animated scope, back
 * stack entry, composer, changed flags). A found chapter with sub-chapters opens their list
 * ([openChapters], SelectionCallback kind 4), another chapter, a Quran chapter, a content or a
 * translation opens the reader there ([openReader], SelectionCallback kind 2).
 */
class g_2(
    private val onBackClick: () -> Any?,
    private val chapterActions: Any?,
    private val openChapters: (Any?, Any?) -> Unit,
    private val openReader: (Any?, Any?) -> Unit,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Only kind 1 is drawn; any other kind throws IllegalStateException.
        check(kind == 1) { "ji.g_2 kind $kind" }
        composeIn(composer as Composer) {
            val graph = appGraph(LocalContext.current)
            BookSearchRoute({ result ->
                when (result) {
                    is SearchBookChapter -> if (result.bookChapter.hasChildren) openChapters(result.bookChapter.bookId, result.bookChapter.id)
                        else openReader(result.bookChapter.id, null)
                    is QuranChapterUiState -> openReader(result.chapter.id, null)
                    is SearchContent -> result.contentAndBookChapter.let { openReader(it.chapter.id, it.content.index) }
                    is SearchTranslation -> result.translationAndBookChapter.bookContentAndBookChapter.let { openReader(it.chapter.id, it.content.index) }
                }
            }, viewModel { graph.bookSearchViewModel(createSavedStateHandle()) })
        }
        return Unit
    }
}
