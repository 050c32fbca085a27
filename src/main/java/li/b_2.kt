/*
 * Draws one of two destinations chosen by kind, casting the untyped constructor arguments to the
 * navigation actions each one needs. Kind 0 shows a most-used list and routes its entries. Kind 1
 * shows the book reader, with its view model taken from the app graph.
 */
package li

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.NavigateAction
import app.actions.PairRouteNavigator
import app.actions.RouteNavigator
import app.designsystem.component.composeIn
import app.navigation3.Navigator
import wj.appGraph

/**
 * The content of two of the graph's destinations (the arguments: animated scope, back stack entry,
 * composer, changed flags), by [kind]:
 * - 0, a most-used list's page (ListRoute.prayer: chapterId and title): an entry that opens a
 *   chapter opens it in the reader (Navigator kind 0), one that holds a list opens that list's
 *   page (PairRouteNavigator kind 5);
 * - 1, the book reader (BookReaderRoute: the chapter, and the content to open at, -1 for the
 *   first): the chapter's contents; its menu's action opens the text settings (NavigateAction kind
 *   17), the chapter's sound settings and the speed sheet take RouteNavigator kinds 15 and 16.
 */
class b_2(
    private val onBackClick: () -> Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> composeIn(composer as Composer) {
                // These casts need a Navigator in first, a RouteNavigator in second and a
                // PairRouteNavigator in third; any other type throws ClassCastException.
                val openChapter = first as Navigator
                val openList = third as PairRouteNavigator
                app.reader.MostUsedListItemsScreen({ onBackClick() }, { item ->
                    val chapter = item.targetId
                    // An entry with a targetId opens that chapter, so targetId 42 calls
                    // openChapter(42). An entry with none passes its id and title to openList.
                    if (chapter != null) openChapter(chapter.toInt()) else openList(item.id, item.title)
                }, second as RouteNavigator, openChapter, openList)
            }
            1 -> composeIn(composer as Composer) {
                val openTextSettings = first as NavigateAction
                val graph = appGraph(LocalContext.current)
                app.book2.BookReaderScreen({ onBackClick() }, { openTextSettings.invoke() }, second as RouteNavigator, third as RouteNavigator,
                    viewModel { graph.bookReaderViewModel(createSavedStateHandle()) })
            }
            else -> error("li.b_2 kind $kind")
        }
        return Unit
    }
}
