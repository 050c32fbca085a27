/*
 * Serializable container for daily widget entries, where a missing list decodes as empty.
 */
package ir.obronix.android.core.datastore.model.widget

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreWidgetsConfig(
    val dailyWidgets: List<DataStoreDailyWidget> = emptyList(),
)
