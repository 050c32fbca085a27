/*
 * Fetches from the API the releases newer than the fixed code it passes, and writes them into the
 * version DataStore in a single update.
 */
package app.adhan

import androidx.datastore.core.DataStore
import app.adhan3.VersionPreferenceUpdate
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.datastore.model.VersionPreferences
import ir.obronix.android.core.network.ApiService

/**
 * The app versions released after this build, kept in the version DataStore for the update
 * prompt.
 */
class VersionRepository(
    private val networkDataSource: ApiService,
    private val versionStore: DataStore<VersionPreferences>,
) : PageMarker {
    /**
     * Stores the versions newer than this build (3010500). While one is waiting the changelog
     * counts as not shown, and a forced one among them marks a force update.
     */
    suspend fun checkForUpdate() {
        // If the fetch throws, the function stops here and the store is left unchanged.
        val versions = networkDataSource.fetchByTimestamp(3010500L).map { DataStoreVersion(it.code, it.name, it.changes, it.isForce) }
        @Suppress("UNCHECKED_CAST")
        val update = VersionPreferenceUpdate(ArrayList(versions), versions.isNotEmpty(), versions.any { it.isForce }, null)
            as suspend (VersionPreferences) -> VersionPreferences
        // updateData applies the change as one atomic read-modify-write, so readers see either the
        // old or the new preferences. An empty list is written too, with both flags false.
        versionStore.updateData(update)
    }
}
