package model

import app.content.ContentRef

/**
 * A content of a book with the text of the chosen translation (null where that translator has
 * none); [index] is its place among its chapter's contents (from 0), [verseNo] its number (from 1).
 */
data class PlaybackItem(
    override val id: Int,
    override val verseNo: Int,
    override val index: Int,
    override val text: String,
    override val translation: String?,
) : ContentRef()
