/*
 * Serves as a destination's content lambda. It receives scope, entry, composer and flags untyped,
 * composes under the given composer, and returns Unit. Inside, it reaches the application graph,
 * gets the view model through viewModel so the entry's store keeps it across recompositions, and
 * passes the eight navigation callbacks plus that model to BookContentScreen. The scope, entry and
 * changed arguments are not read here.
 */
package wh

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.component.composeIn
import androidx.compose.runtime.currentComposer
import app.actions.NavigateAction
import app.actions.PairRouteNavigator
import app.actions.RouteNavigator
import app.navigation3.ReadingSessionInvoker
import wj.appGraph

/**
 * The content of the graph's book content destination (BookContentRoute: a surah's or a book
 * chapter's contents, or a juz's or hizb's verses; the arguments: animated scope, back stack
 * entry, composer, changed flags), which the Quran tab's rows, the goto sheet and the shortcuts
 * open: BookContentScreenKt's BookContentScreen, handed the graph's callbacks in its order (back,
 * the text settings, the qiraat sheet by chapter, the download manager, the next surah's route,
 * the speed sheet, the favourites, a telralor's next segment) and the destination's view model
 * (the graph's QuranChapterViewModel, kept in the entry's store, where the screen's own lookup
 * finds it).
 */
class b_2(
    private val onBackClick: () -> Any?,
    private val openTextSettings: NavigateAction,
    private val openQiraat: RouteNavigator,
    private val openDownloadManager: NavigateAction,
    private val openPair: PairRouteNavigator,
    private val openRoute: RouteNavigator,
    private val openFavorites: NavigateAction,
    private val openChapter: ReadingSessionInvoker,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The composer argument must be a Composer, or the cast throws before anything is drawn.
        composeIn(composer as Composer) {
            val graph = appGraph(LocalContext.current)
            // The factory runs only while the store holds no model of this type.
            // createSavedStateHandle hands it the back stack entry's arguments.
            val viewModel = viewModel { graph.quranChapterViewModel(createSavedStateHandle()) }
            // onBackClick's result is dropped so that the screen gets a callback returning Unit.
            // The cast of openChapter requires that object to be a Function8. The screen is called
            // with the current composer and flags of 0.
            app.book.audio.BookContentScreen(
                { onBackClick(); Unit }, openTextSettings, openQiraat, openDownloadManager, openPair, openRoute, openFavorites,
                openChapter as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, viewModel, currentComposer, 0,
            )
        }
        return Unit
    }
}
