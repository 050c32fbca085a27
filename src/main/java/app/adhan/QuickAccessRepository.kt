/*
 * Exposes the quick-access list from the data store and refreshes it from the network at most
 * about once a day. items maps the stored entries to content models. refreshQuickAccess compares
 * the stored last-update time with now; when the list is stale or was never set, it replaces both
 * the list and the timestamp in one updateData call.
 */
package app.adhan

import app.data.DataStoreHolder
import ir.obronix.android.core.datastore.model.DataStoreQuickAccess
import ir.obronix.android.core.network.ApiService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class QuickAccessRepository(
    private val networkDataSource: ApiService,
    private val dataStore: DataStoreHolder
) : WidgetClickListener {
    val quickAccess = dataStore.settings.map { it.syncedData.quickAccess }

    /** The stored quick-access items as the home shows them. */
    val items = quickAccess.map { list -> list.map { q -> app.content.QuickAccess(q.chapterId, q.name, q.imageUrl, q.description) } }

    suspend fun refreshQuickAccess() {
        val currentTime = System.currentTimeMillis()
        val lastSyncTime = dataStore.settings.map { it.syncedData.quickAccessLastUpdateInMillis }.first()
        val hoursDifference = TimeUnit.MILLISECONDS.toHours(
            currentTime - lastSyncTime
        )
        // -1 marks never synced. toHours truncates, so 24h59m gives 24 and still skips; a refresh
        // starts at 25 full hours.
        if (lastSyncTime != -1L && hoursDifference <= 24) return

        networkDataSource.fetchSubscriptionStatus().map {
            DataStoreQuickAccess(
                chapterId = it.chapterId,
                name = it.name,
                imageUrl = it.imageUrl,
                description = it.description
            )
        }.let { list ->
            dataStore.dataStore.updateData {
                it.copy(syncedData = it.syncedData.copy(quickAccess = list, quickAccessLastUpdateInMillis = System.currentTimeMillis()))
            }
        }
    }

    companion object
}
