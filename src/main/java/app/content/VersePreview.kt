package app.content

/** The text settings' preview verse: the [ContentRef] that the preview draws (its text and translation). */
typealias VersePreview = ContentRef
