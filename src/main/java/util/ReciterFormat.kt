/*
 * Adapts a BookChapterReciter row to NamedItem, so lists that show named items can show reciters.
 */
package util

import app.content.BookChapterReciter
import app.content.NamedItem

/** A chapter's reciter as a named item: the row's id, the reciter's name. */
val BookChapterReciter.modelFormatted: NamedItem
    get() {
        val row = this
        return object : NamedItem {
            override val id = row.id
            override val name = row.reciter.reciterName
        }
    }
