/*
 * Holds the app's web address as a compile-time constant.
 */
package app.result

/**
 * The app's web address, whose "/wv" pages open in the general web view (BaseDecoder's
 * navigateToDestination); the host of the graph's https deep links.
 */
object AppUrls {
    const val DOMAIN = "https://sample.example"
}
