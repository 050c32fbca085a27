/*
 * Adapts a NavController to a two-argument callback, where kind selects the destination and the
 * two arguments fill its route. The location kinds build a route with optional query ids. Other
 * kinds put typed arguments into a path or query, and the default builds a book-content route with
 * extra navigation options.
 */
package app.actions

import app.content.QuranAudioType
import androidx.navigation.NavController as AppNavigator
import androidx.navigation.NavOptionsBuilder
import app.navigation3.NavGraphAction
import navigation.BookContentRoute

class PairRouteNavigator(
    val navigator: AppNavigator,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // The place picker and the location settings hand the ids as text.
            0 -> {
                val id = first
                val state = second
                // For example, first 7 and second 3 give location?countryId=7&stateId=3. A null
                // first drops both ids even when second is set, which gives plain location.
                var route = "location"
                if (id != null) {
                    route = "location?countryId=$id"
                    if (state != null) {
                        route += "&stateId=$state"
                    }
                }
                navigator.navigate(route)
            }
            1 -> {
                val id = first
                val state = second
                var route = "location"
                if (id != null) {
                    route = "location?countryId=$id"
                    if (state != null) {
                        route += "&stateId=$state"
                    }
                }
                navigator.navigate(route)
            }
            2 -> navigator.navigate(
                "setting/translator?bookId=${first as Int}?typeQuranType=${(second as QuranAudioType).name}"
            )
            3 -> {
                // Unlike kinds 0 and 1, the ids here must be Int or null, so text makes the cast
                // throw.
                val id = first as Int?
                val state = second as Int?
                var route = "location"
                if (id != null) {
                    route = "location?countryId=$id"
                    if (state != null) {
                        route += "&stateId=$state"
                    }
                }
                navigator.navigate(route)
            }
            // Both arguments must be non-null Int values and become path segments, so 2 and 5 give
            // mention_counter/2/5.
            4 -> navigator.navigate("mention_counter/${first as Int}/${second as Int}")
            5 -> navigator.navigate("list/prayer/${first as Int}/${second as String}")
            else -> navigator.navigate(
                BookContentRoute.buildRoute(
                    chapterId = first as Int,
                    startPlaying = second as Boolean
                ),
                NavGraphAction(3) as NavOptionsBuilder.() -> Unit
            )
        }
    }
}
