package model

/** A content of a book with the text of the chosen translation (null where that translator has none). */
data class PlaybackItem(val contentId: Int, val text: String, val translation: String?)
