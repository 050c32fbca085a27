/*
 * Keeps a DataStore and its data flow, taken once at construction, so every reader of flow shares
 * the same Flow instance.
 */
package app.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * What DownloadScope's download-queue kind (kind 4) works on: the downloads store ([dataStore],
 * download_preferences) and its values ([flow]), which ValueFlowFactory maps to the queue's views.
 */
class DrawerActions(@JvmField val dataStore: DataStore<*>) {
    @JvmField
    val flow: Flow<*> = dataStore.data
}
