/*
 * Renders one item of a lazy list backed by paged month data. When the item is loaded it shows a
 * day cell, and otherwise a thin full-width placeholder. The today marker and the six-week setting
 * are read from their holders on every composition. The click handler is wrapped in a remembered
 * lambda and passed down to the cell.
 */
package app.adhan.alarm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import calendar.model.CalendarConfig
import calendar.model.MonthUiModel
import calendar.CalendarDate

/**
 * Implements the composable item function type, so an instance can be passed directly where
 * LazyItemScope.(Int) -> Unit content is expected.
 */
class CalendarItemContent(
    private val dayItems : LazyPagingItems<MonthUiModel>,
    private val colorSource : ValueHolder<CalendarDate>,
    private val settingsSource: ValueHolder<CalendarConfig>,
    private val modifier: n1.e_2,
    private val onDayClick : (MonthUiModel) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit){

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems signals paging to load around this index and returns null while
        // the item is not loaded.
        val dayItem = dayItems[index]
        if (dayItem != null) {
            // Keyed on the loaded item, so new paging data at the same index is shown.
            val dayUiModel by remember(dayItem) {mutableStateOf(dayItem)}

            val today : Long = colorSource.value.rjd

            val showSixFixedWeeks  = settingsSource.value.showSixFixedWeeks

            // Keeps the same lambda instance across recompositions until settingsSource or
            // onDayClick changes.
            val onDayClick = remember(settingsSource, onDayClick) {
                { day: MonthUiModel -> onDayClick(day) }
            }

            CalendarDayCell(
                modifier=modifier,
                state = scope,
                day = dayUiModel,
                today=today,
                showSixFixedWeeks = showSixFixedWeeks,
                onDayClick = onDayClick
            )
        } else {
            // Empty placeholder while the item is not loaded yet
            Box(
                with(scope) { Modifier.fillParentMaxWidth() }
                    .height(1.4.dp)
            ) {}
        }
    }
}
