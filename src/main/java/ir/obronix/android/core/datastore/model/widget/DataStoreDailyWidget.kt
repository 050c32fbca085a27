/*
 * Serializable settings record for one daily widget instance, identified by its widgetId.
 */
package ir.obronix.android.core.datastore.model.widget

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreDailyWidget(
    val widgetId: Int,
    val dateOffset: Int,
    val selectedTab: Int,
)
