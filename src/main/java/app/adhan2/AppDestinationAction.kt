package app.adhan2

import androidx.navigation.NavController
import app.content.QuranJuz
import app.quran.StartActivityAction
import navigation.BookContentRoute

/** Opens a list item's content (a surah, or a whole juz) in the book content screen. */
class AppDestinationAction(private val navController: NavController) {
    fun navigate(item: StartActivityAction) {
        navController.navigate(BookContentRoute.buildRoute(item.id, isJuz = item is QuranJuz))
    }
}
