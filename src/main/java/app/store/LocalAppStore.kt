/*
 * Opens the store listing for the app's own package through a market: link. A static composition
 * local hands composables one AppStore, built by the default factory when no provider sets
 * another.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf

/** The store the app is updated from: the update sheet opens the app's page there. */
class AppStore {
    fun openUpdatePage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // NEW_TASK lets any Context start the view. If no app handles the market scheme,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The app store that the screens below the activity reach. */
val LocalAppStore = staticCompositionLocalOf { AppStore() }
