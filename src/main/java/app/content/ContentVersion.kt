/*
 * Pairs a content key and type with its version number.
 */
package app.content

data class ContentVersion(
    val key: String,
    val contentType: ContentType,
    val version: Int
)
