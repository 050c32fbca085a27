/*
 * Converts between the widget's state and its DataStore model in both directions, field for field.
 */
package app.content

import ir.obronix.android.core.datastore.model.widget.DataStoreDailyWidget

/**
 * Field-for-field copy; keep it in step with toDailyWidgetState.
 */
fun DailyWidgetConfig.toWidgetModel(): DataStoreDailyWidget = DataStoreDailyWidget(
    widgetId = this.widgetId,
    dateOffset = this.dateOffset,
    selectedTab = this.selectedTab
)

/**
 * The reverse copy; a round trip gives back an equal config.
 */
fun DataStoreDailyWidget.toDailyWidgetState(): DailyWidgetConfig = DailyWidgetConfig(
    widgetId = this.widgetId,
    dateOffset = this.dateOffset,
    selectedTab = this.selectedTab
)
