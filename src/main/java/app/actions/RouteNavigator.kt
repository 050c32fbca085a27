/*
 * Adapts a NavController to a one-argument callback: kind selects the destination, and the value,
 * cast to the type that kind expects, fills its route. Most kinds navigate, but kind 11 instead
 * stores the value in the current back stack entry's saved state under the key counter.
 */
package app.actions

import android.net.Uri
import app.content.AdhanType
import app.content.BookType
import app.home.navigation.AppRoute
import androidx.navigation.NavController as AppNavigator
import navigation.BookContentRoute

class RouteNavigator(
    val navigator: AppNavigator,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The place picker hands the country's id as text.
                val id = value
                // A null value opens plain location, while 12 gives location?countryId=12.
                navigator.navigate(if (id != null) "location?countryId=$id" else "location")
            }
            1 -> navigator.navigate("theme-detail/${value as Int}")
            2 -> {
                // A null type leaves out the query; otherwise the enum constant's name becomes
                // adhanType.
                val adhanType = value as AdhanType?
                navigator.navigate(
                    if (adhanType == null) "setting/qiraat/muezzin"
                    else "setting/qiraat/muezzin?adhanType=${adhanType.name}"
                )
            }
            3 -> navigator.navigate("setting/translator?bookId=${value as Int}?typeQuranType=null")
            // A null chapter becomes -1, so null gives chapterId=-1.
            4 -> navigator.navigate("setting/qiraat/reciters-bottom-sheet?chapterId=${value as Int? ?: -1}")
            5 -> navigator.navigate("location")
            // The url is appended without encoding, unlike kinds 9 and 10.
            6 -> navigator.navigate("setting/web?url=".plus(value as String))
            7 -> {
                val adhanType = value as AdhanType?
                navigator.navigate(
                    if (adhanType == null) "setting/adhan-reminder"
                    else "setting/adhan-reminder?adhanType=${adhanType.name}"
                )
            }
            8 -> {
                val adhanType = value as AdhanType?
                navigator.navigate(
                    if (adhanType == null) "setting/qiraat/muezzin"
                    else "setting/qiraat/muezzin?adhanType=${adhanType.name}"
                )
            }
            9 -> {
                // Uri.encode escapes reserved characters so the url stays a single argument inside
                // the route.
                val url = Uri.encode(value as String)
                navigator.navigate(AppRoute.webViewGeneralRoute(url))
            }
            10 -> {
                val url = Uri.encode(value as String)
                navigator.navigate(AppRoute.webViewGeneralRoute(url))
            }
            11 -> {
                // With no current entry, the safe calls skip the set, and an IllegalStateException
                // from it is swallowed, so the call then does nothing.
                try {
                    navigator.currentBackStackEntry?.savedStateHandle?.set(
                        "counter",
                        value as Int
                    )
                } catch (e: IllegalStateException) {
                    // Ignore
                }
            }
            12 -> navigator.navigate(
                BookContentRoute.buildRoute(
                    chapterId = value as Int
                )
            )
            13 -> navigator.navigate("setting/bottom_sheet_qiraat?chapterId=${value as Int? ?: -1}")
            // The BookType enum constant's name becomes the path segment.
            14 -> navigator.navigate("book/content/${(value as BookType).name}")
            15 -> navigator.navigate("setting/bottom_sheet_qiraat?chapterId=${value as Int? ?: -1}")
            16 -> navigator.navigate("book/content/${(value as BookType).name}")
            else -> navigator.navigate("web?url=".plus(value as String))
        }
    }
}
