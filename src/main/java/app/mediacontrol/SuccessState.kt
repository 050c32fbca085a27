/*
 * Carries the loaded books, and it is the only ListState for which LibraryScreen draws content.
 */
package app.mediacontrol

import app.content.Book

data class Success(val books: List<Book>) : ListState
