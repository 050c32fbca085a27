package entity

/**
 * TranslationLoader's name for a row of the user database's book_translation_contents, which has
 * the same columns as the content database's.
 */
typealias HizbEntity = BookTranslationContentEntity
