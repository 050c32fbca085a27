/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package app.navigation

import app.content.BookChapter

/** Opens a chapter that a list shows (the favourites list hands its rows' chapters on). */
fun interface Navigator {
    fun navigate(chapter: BookChapter)
}
