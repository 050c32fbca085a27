/*
 * Pairs a social media type with its URL string.
 */
package app.content

data class SocialMedia(
    val type: SocialMediaType,
    val url: String
)
