/*
 * Supplies the screen content of three list destinations, picked by kind, from three captured
 * values whose roles differ per kind. Only the composer argument is used; the scope, the entry and
 * the changed flags are ignored.
 */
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
 * chapter in the reader (Navigator kind 0); 3 the favourites' search (ListRoute.favoriteSearch): the
 * favourite chapters whose name holds the query, a row opening its chapter in the reader (Navigator
 * kind 0), another item's its contents (RouteNavigator kind 12).
 */
class b_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Kinds 1 and 2 are matched; every other kind, 3 included, falls to the favourites search.
        when (kind) {
            1 -> composeIn(composer as Composer) {
                // Here third is a NavigateAction, wrapped in a plain lambda before it reaches the
                // screen; second is passed on without a cast.
                val openSupport = third as NavigateAction
                composable.lambdas.MostUsedListScreen({ openSupport.invoke() }, second, first as PairRouteNavigator)
            }
            2 -> composeIn(composer as Composer) {
                // Here first and third are both Navigators and second is a no-argument callback; a
                // value of another type throws ClassCastException.
                app.ui.screen.FavoriteListScreen(second as () -> Unit, third as Navigator, first as Navigator)
            }
            else -> composeIn(composer as Composer) {
                search.FavoriteSearchScreen(second as () -> Unit, first as (Any?) -> Unit, third as (Any?) -> Unit)
            }
        }
        return Unit
    }
}
