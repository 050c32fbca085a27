/*
 * The fields that every reader row provides, plus kind, which just forwards id.
 */
package app.content

/**
 * A row of text shown in the reader: a verse or a passage, with its translation when there is one.
 */
abstract class ContentRef {
    abstract val id: Int
    abstract val verseNo: Int
    abstract val index: Int
    abstract val text: String
    /**
     * Null when the row has no translation.
     */
    abstract val translation: String?

    /**
     * What the book contents list's divider test compares with the list's last row
     * (PageListItem: a divider under each row but the last): the row's identity, its id.
     */
    val kind: Int get() = id
}
