package bk

import androidx.compose.runtime.Composer
import app.actions.NavigateAction
import app.actions.PairRouteNavigator
import app.designsystem.component.composeIn
import app.navigation3.Navigator

/**
 * The content of the graph's list destinations (the arguments: animated scope, back stack entry,
 * composer, changed flags), by [kind]: 1 the list tab (ListRoute.list, the bottom bar's "list"):
 * the most-used lists, a card opening its list's page (PairRouteNavigator kind 5); 2 the
 * favourites list (ListRoute.favorite): the user's favourite chapters by book, a row opening its
 * chapter in the reader (Navigator kind 0). Kind 3, the favourites' search (ListRoute.favoriteSearch),
 * waits on its screen (FavoriteSearchScreen, out of the build with app/search/ui).
 */
class b_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> composeIn(composer as Composer) {
                val openSupport = third as NavigateAction
                composable.lambdas.MostUsedListScreen({ openSupport.invoke() }, second, first as PairRouteNavigator)
            }
            2 -> composeIn(composer as Composer) {
                app.ui.screen.FavoriteListScreen(second as () -> Unit, third as Navigator, first as Navigator)
            }
            else -> error("bk.b_2 kind $kind: the favourites' search screen stands in app/search/ui, out of the build")
        }
        return Unit
    }
}
