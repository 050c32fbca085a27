/*
 * Gives the book reader's route pattern and builds concrete routes from a chapter id and an
 * optional content index.
 */
package app.book2

import app.config.TitledItem
import app.platform.buildShareUrl

object BookReaderRoute : TitledItem {
    override fun getSubtitle(): String =
        "book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}"

    override fun getTitle(): String =
        buildShareUrl()

    fun buildRoute(id: Int, contentIndex: Int?): String {
        // For example, buildRoute(12, null) gives book/reader/12?content-index=-1.
        return "book/reader/$id?content-index=${contentIndex ?: -1}"
    }
}
