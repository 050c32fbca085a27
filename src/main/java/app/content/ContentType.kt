/*
 * Four kinds of content, each saved under its lowercased name, such as QURAN_SURAH as quran_surah.
 */
package app.content

/**
 * The content whose data version is kept in the data_version rows.
 */
enum class ContentType {
    QURAN_SURAH,
    QURAN_JUZ,
    BOOK_CHAPTER,
    CALENDAR;

    /** The name stored in the type column, such as "calendar". */
    val value: String get() = name.lowercase()
}
