package wh

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.component.composeIn
import app.navigation3.ReadingSessionInvoker
import wj.appGraph

/**
 * The content of the graph's book content destination (BookContentRoute: a surah's or a book
 * chapter's contents, or a juz's or hizb's verses; the arguments: animated scope, back stack
 * entry, composer, changed flags), which the Quran tab's rows, the goto sheet and the shortcuts
 * open: the part of its screen that is built (BookContentScreenBuilt.kt) shows the contents; a
 * surah's next surah opens from the end of its list ([openChapter], ReadingSessionInvoker kind 0).
 * The other callbacks the graph hands it (NavigateAction kinds 14 to 16, RouteNavigator kinds 13
 * and 14, PairRouteNavigator kind 6) are the screen's menu, sheets and share, which the built part
 * does not draw.
 */
class b_2(
    private val onBackClick: () -> Any?,
    private val openTextSettings: Any?,
    private val openSoundSettings: Any?,
    private val openDownloadManager: Any?,
    private val openPair: Any?,
    private val openRoute: Any?,
    private val openFavorites: Any?,
    private val openChapter: ReadingSessionInvoker,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            val graph = appGraph(LocalContext.current)
            app.book.audio.BookContentScreen({ onBackClick() }, { chapter -> openChapter(chapter, false, false, 0L, "", 0, 0, false) },
                viewModel { graph.quranChapterViewModel(createSavedStateHandle()) })
        }
        return Unit
    }
}
