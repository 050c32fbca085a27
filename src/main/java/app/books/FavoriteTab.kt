package app.books

/** The favourites screen's tabs: the favourite surahs and the favourite verses. */
enum class FavoriteTab { SURAH, CONTENT }
