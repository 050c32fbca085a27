/*
 * Holds a banner's deep link string alongside the URL of its image.
 */
package app.content

data class DynamicBanner(val deepLink: String, val imageUrl: String)
