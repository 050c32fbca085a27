/*
 * Keeps the daily widgets' configs as one list in a DataStore. Reads map each stored widget to a
 * DailyWidgetConfig. Both writes take the current list, filter it and pass the result to write,
 * which replaces the stored list. saveConfig drops any entry with the same widgetId and appends
 * the new one, so a saved widget moves to the end. retainConfigs with stored ids 4, 7, 9 and the
 * array [7] keeps only 7, and an empty array clears them all.
 */
package app.adhan

import androidx.datastore.core.DataStore
import app.adhan3.DataStoreStateMapper
import app.adhan3.RemoteWidgetsUpdate
import app.content.DailyWidgetConfig
import app.content.toDailyWidgetState
import app.content.toWidgetModel
import ir.obronix.android.core.datastore.model.widget.DataStoreDailyWidget
import ir.obronix.android.core.datastore.model.widget.DataStoreWidgetsConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The placed daily widgets' stored state (the day each shows and its tab), in the widgets' DataStore
 * (widget_preferences); a write replaces the stored list (RemoteWidgetsUpdate's kind 1).
 */
class WidgetConfigRepository(private val store: DataStore<DataStoreWidgetsConfig>) {

    /** The stored configs: the store's widgets list, as the first commit's DataStoreStateMapper kind 0 maps the config to it. */
    @Suppress("UNCHECKED_CAST")
    fun getAllConfigs(): Flow<List<DailyWidgetConfig>> =
        flow { store.data.collect(DataStoreStateMapper(this, 0)) }
            .map { widgets -> (widgets as List<DataStoreDailyWidget>).map { it.toDailyWidgetState() } }

    /** Stores [config] in place of the stored one of its widget. */
    suspend fun saveConfig(config: DailyWidgetConfig) =
        write(store.data.first().dailyWidgets.filter { it.widgetId != config.widgetId } + config.toWidgetModel())

    /** Drops the stored configs of the widgets that are not in [widgetIds]. */
    suspend fun retainConfigs(widgetIds: IntArray) = write(store.data.first().dailyWidgets.filter { it.widgetId in widgetIds })

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(widgets: List<DataStoreDailyWidget>) {
        // The list passed in is the whole new content; any entry left out is removed from the
        // store.
        store.updateData(RemoteWidgetsUpdate(ArrayList(widgets), null, 1) as suspend (DataStoreWidgetsConfig) -> DataStoreWidgetsConfig)
    }
}
