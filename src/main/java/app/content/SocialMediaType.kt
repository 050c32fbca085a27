/*
 * Three social media kinds, declared in this order without stored values.
 */
package app.content

enum class SocialMediaType {
    ITHA,
    INSTAGRAM,
    APPOGRAM
}
