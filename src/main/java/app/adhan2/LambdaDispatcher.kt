/*
 * Turns a list item, or a route already built, into a navigation to the book content screen
 * through the stored callback.
 */
package app.adhan2

import app.content.QuranJuz
import app.quran.StartActivityAction
import navigation.BookContentRoute

/**
 * The graph's route opener on the app's navigate callback ([onNavigate]: the route object and the
 * path), [kind] 13: a list item's content (a surah, or a whole juz) opens in the book content
 * screen, as does a content route that the Quran's sheets and favourites build.
 */
class LambdaDispatcher(private val kind: Int, private val onNavigate: Any?) {
    fun navigate(item: StartActivityAction) {
        open(BookContentRoute.buildRoute(item.id, isJuz = item is QuranJuz))
    }

    @Suppress("UNCHECKED_CAST")
    fun open(route: String) {
        // Any kind other than 13 throws IllegalStateException before navigating. The callback gets
        // the route object and the built path.
        check(kind == 13) { "LambdaDispatcher kind $kind" }
        (onNavigate as (Any?, Any?) -> Unit)(BookContentRoute, route)
    }
}
