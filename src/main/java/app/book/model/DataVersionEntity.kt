/*
 * Pairs a string key and its content type with an integer version.
 */
package app.book.model

import app.content.ContentType

data class DataVersionEntity(
    val key: String,
    val type: ContentType,
    val version: Int
)
