/*
 * Pairs a banner image URL with a deeplink string as immutable data.
 */
package app.banner

data class OtherBanner(val imageUrl: String, val deeplink: String)
