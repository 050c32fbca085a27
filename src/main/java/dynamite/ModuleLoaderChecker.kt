/*
 * Decides between a local and a remote copy of a module by comparing their version numbers, which
 * it fetches through the BundleCallback passed in; here that callback delegates to ModuleVersions.
 * The class also implements EventLogger, and its onBundle only writes a debug log line. Its
 * companion holds a shared instance slot and a factory that builds BackStackEntry objects with
 * fresh random ids.
 */
package dynamite

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.navigation.BackStackEntry
import app.navigation.ContentItem
import app.navigation.NavViewModelStore
import app.navigation.ScopedContext
import java.util.UUID

class ModuleLoaderChecker : BundleCallback, ModuleVersionPolicy, EventLogger {
  // Picks the local module (-1) unless the remote version is higher (1); 0 when neither exists.
  override fun check(context: Context, moduleId: String, versions: BundleCallback): ModuleCheckResult {
    val moduleCheckResult = ModuleCheckResult()
    val localVersion = versions.localVersion(context, moduleId)
    moduleCheckResult.localVersion = localVersion
    var version: Int
    // When the local version is 0, the remote query is told that the local copy is missing.
    if (localVersion != 0) {
      version = versions.remoteVersion(context, moduleId, false)
      moduleCheckResult.remoteVersion = version
    } else {
      version = versions.remoteVersion(context, moduleId, true)
      moduleCheckResult.remoteVersion = version
    }
    // For example, local 3 and remote 5 gives 1; local 5 and remote 5 gives -1, because ties
    // favour the local copy; local 0 and remote 0 gives 0.
    version =
      if (moduleCheckResult.localVersion == 0 && version == 0) 0
      else if (moduleCheckResult.localVersion >= version) -1
      else 1
    moduleCheckResult.status = version
    return moduleCheckResult
  }

  override fun onBundle(bundle: Bundle?) {
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for that
    // tag.
    if (Log.isLoggable(
        "FirebaseCrashlytics",
        3,
      )
    ) {
      Log.d(
        "FirebaseCrashlytics",
        "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
        null,
      )
    }
  }

  override fun remoteVersion(context: Context, moduleId: String, localMissing: Boolean): Int {
    return ModuleVersions.queryRemoteVersion(context, moduleId, localMissing)
  }

  override fun localVersion(context: Context, moduleId: String): Int {
    return ModuleVersions.queryLocalVersion(context, moduleId)
  }

  companion object {
    @JvmField var instance: ModuleLoaderChecker? = null

    @JvmStatic
    fun createNavBackStackEntry(
      context: ScopedContext,
      destination: ContentItem,
      arguments: Bundle?,
      hostLifecycleState: Lifecycle.State,
      viewModelStoreProvider: NavViewModelStore,
    ): BackStackEntry {
      // Each entry gets a new random UUID string as its id, and the last constructor argument is
      // passed as null.
      val randomUUID = UUID.randomUUID()
      val id = randomUUID.toString()
      return BackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
    }
  }
}
