package app.content

/**
 * A row of text shown in the reader: a verse or a passage, with its translation when there is one.
 */
abstract class ContentRef {
    abstract val id: Int
    abstract val verseNo: Int
    abstract val index: Int
    abstract val text: String
    abstract val translation: String?
}
