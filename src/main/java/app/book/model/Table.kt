/*
 * Holds the table names as compile-time constants, so queries and schema code share one spelling.
 * Changing a value changes the table every query using that constant expects.
 */
package app.book.model

/**
 * Table names of the content and user databases, as the schema in DatabaseSchemaDelegate creates
 * them.
 */
object Table {
    const val BOOK = "books"
    /**
     * BOOK_CHAPTER_FTS_3 stands for the table book_chapters.
     */
    const val BOOK_CHAPTER_FTS_3 = "book_chapters"
    const val BOOK_CONTENT = "book_contents"
    const val BOOK_CONTENT_WITH_TRANSLATION = "book_translation_contents"
    const val BOOK_RECITER_CROSS_REF = "book_reciter"
    const val PRAYER = "prayers"
    const val RECENT_SEARCH = "recent_searches"
    const val RECITER = "reciters"
    const val SEARCHABLE_BOOK_CONTENT = "searchable_book_contents"
    const val SEARCHABLE_TRANSLATION_CONTENTS = "searchable_book_translation_contents"
    const val SEARCH_BOOK_CHAPTER = "search_book_chapters"
    const val SEARCH_DATA_VERSION = "search_data_version"
    const val THEME_COLLECTION = "theme_collection"
}
