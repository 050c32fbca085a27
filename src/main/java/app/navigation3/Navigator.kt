package app.navigation3

import androidx.navigation.NavController
import app.content.Book
import app.navigation4.ChapterRoute

/** Opens the screens that the library's cards lead to, on the app's NavController. */
class Navigator(val navController: NavController) {
    /** A book opens at its chapters' list, its root chapters first. */
    fun openBook(book: Book) {
        navController.navigate(ChapterRoute.BOOK_CHAPTERS.chaptersPath(book.id, null))
    }
}
