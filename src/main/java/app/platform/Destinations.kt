package app.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.result.AppUrls

/**
 * The part of BaseDecoder.kt (out) that is built: its companion's navigateToDestination, which opens
 * a message's or banner's destination (the home's message dialog, NavHostContent kind 2).
 */
inline fun navigateToDestination(
    context: Context,
    destination: String,
    onNavigateToGeneralWebView: (String) -> Unit,
    onNavigateToDeeplink: (String) -> Unit,
    onFallback: () -> Unit,
) {
    // Web view prefixes are tested before deeplinks, so an address matching both opens in
    // the web view.
    val generalWebViewPrefix = "${AppUrls.DOMAIN}/wv"

    when {
        destination.startsWith(
            generalWebViewPrefix,
        ) ||
            destination.startsWith("https://mainsite.example/wv") -> {
            onNavigateToGeneralWebView(destination)
        }

        destination.startsWith("app://mainsite.example/") ||
            destination.startsWith("https://mainsite.example/v/") -> {
            onNavigateToDeeplink(destination)
        }

        // An empty destination does nothing and does not call the fallback; only a missing
        // handler for ACTION_VIEW does.
        destination.isNotEmpty() -> {
            try {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        destination.toUri(),
                    )
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                onFallback()
            }
        }
    }
}
