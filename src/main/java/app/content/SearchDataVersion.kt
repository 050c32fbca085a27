/*
 * Ties a key and content type to data and normalization-logic versions.
 */
package app.content

data class SearchDataVersion(
    val key: String,
    val contentType: ContentType2,
    val version: Long,
    val normalizationLogicVersion: Int
)
