package app.adhan

import app.data.repository.DataStoreHolder
import ir.obronix.android.core.datastore.model.DataStoreQuickAccess
import ir.obronix.android.core.network.ApiService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class QuickAccessRepository(
    private val networkDataSource: ApiService,
    private val dataStore: DataStoreHolder
) : WidgetClickListener {
    val quickAccess = dataStore.data.map { it.quickAccess }

    override suspend fun refreshQuickAccess() {
        val currentTime = System.currentTimeMillis()
        val lastSyncTime = dataStore.data.map { it.lastQuickAccessSyncTime }.first()
        val hoursDifference = TimeUnit.MILLISECONDS.toHours(
            currentTime - lastSyncTime
        )
        // A stored time of -1 means never synced, so it always fetches; otherwise it fetches only
        // after more than 24 whole hours, e.g. 25h since the last sync.
        if (lastSyncTime != -1L && hoursDifference <= 24) return

        networkDataSource.getQuickAccess().map {
            DataStoreQuickAccess(
                id = it.id,
                title = it.title,
                explanation = it.explanation,
                titleColor = it.titleColor
            )
        }.let { list ->
            dataStore.store.updateData {
                // The sync time is taken after the fetch, so the 24-hour window starts when the
                // data was stored.
                it.copy(quickAccess = list, lastQuickAccessSyncTime = System.currentTimeMillis())
            }
        }
    }

    companion object
}
