package app.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import app.delegate.DelegateHolder
import calendar.model.CalendarConfig
import calendar.paging.CalendarPagingSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adhan.alarm.ClickHolder
import app.adhan.alarm2.AdhanNames
import app.calendar.ui.CalendarUiState
import app.calendar.ui.DayColors
import app.navigation3.NavigationCallback
import app.designsystem.component.ObronixTopAppBar
import androidx.compose.ui.text.style.TextAlign
import calendar.CalendarDate
import calendar.model.DayUiModel
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** A prayer time of the day as the adhan table shows it. */
data class AdhanUiModel(val type: AdhanType, val hour: Long, val minute: Int)

@Composable
fun AdhanType.toTitle(): String = AdhanNames.getAdhanName(this, LocalContext.current)

/** Lays its children out one below the other, as wide as the widest. */
val SimpleLayoutMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
    layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.sumOf { it.height }) {
        var y = 0
        placeables.forEach { it.place(0, y); y += it.height }
    }
}

/** The day's colours: the selected day's, else today's, else a holiday's, else the default. */
fun dayStateColors(
    day: DayUiModel,
    holidayColors: DayColors,
    selectedDate: Long,
    isHoliday: Boolean,
    todayColors: DayColors,
    selectedColors: DayColors,
    defaultColors: DayColors,
): DayColors = when {
    day.jdn == selectedDate -> selectedColors
    day.isToday -> todayColors
    isHoliday -> holidayColors
    else -> defaultColors
}

/**
 * The title and back arrow, with a "today" action while another day is selected: it fades in and
 * out as showTodayAction toggles. The bar is the first commit's compiled one (CalendarScreenContent2
 * kind 0: the title at the start, the back icon described "Back", the action in the bar's row as
 * ScreenContentLambda's calendar kind puts it); the action's text stands nowhere and is written here.
 */
@Composable
fun CalendarTopBar(uiState: CalendarUiState, onBackClick: () -> Unit, onTodayClick: () -> Unit) {
    ObronixTopAppBar(
        title = stringResource(R.string.label_calendar),
        titleAlign = TextAlign.Start,
        navigationIcon = painterResource(R.drawable.ic_back_navigation),
        navigationContentDescription = "Back",
        onNavigationClick = onBackClick,
        actions = {
            AnimatedVisibility(visible = uiState.showTodayAction, enter = fadeIn(), exit = fadeOut()) {
                Text(
                    stringResource(R.string.label_today),
                    Modifier.clickable(onClick = onTodayClick).padding(16.dp),
                    color = MaterialTheme.colors.secondary,
                )
            }
        },
    )
}

/**
 * The month of the first visible date: its name and year between the month steps, the weekday
 * names and the days (Saturday first) with their event dots, then the selected day's events.
 */
@Composable
fun CalendarContent(
    contentPadding: PaddingValues,
    uiState: CalendarUiState,
    calendarState: MutableState<ClickHolder>,
    selectedDateState: MutableState<ClickHolder>,
    onDayClick: (CalendarDate) -> Unit,
    onPageChange: (Int, Int) -> Unit,
    onPreviousMonthClick: () -> Unit,
    onNextMonthClick: () -> Unit,
    callback: NavigationCallback,
) {
    val first = uiState.firstVisibleDate.value as? CalendarDate ?: return
    val selected = selectedDateState.value.value as? CalendarDate
    val config = calendarState.value.value as CalendarConfig
    // The month's days come from the calendar's month pages (CalendarPagingSource over the month
    // rows: six weeks from Saturday, the configured country's weekend, the month's holidays).
    val holidays = uiState.monthEvents.withIndex().filter { (_, events) -> events.any { it.isHoliday } }
        .associate { (index, _) -> "${first.calendarType}-${first.month}-${index + 1}" to true }
    val months = remember(first.year, first.month, config, holidays) {
        Pager(PagingConfig(pageSize = 1, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 3)) {
            CalendarPagingSource(config, DelegateHolder(ef.a_2(b = holidays)), first)
        }.flow
    }.collectAsLazyPagingItems()
    val month = months.itemSnapshotList.items.firstOrNull { it.year == first.year && it.monthInYear == first.month }
    val defaultColors = DayColors(textColor = MaterialTheme.colors.onSurface, eventDotColor = MaterialTheme.colors.secondary)
    val todayColors = defaultColors.copy(borderColor = MaterialTheme.colors.primary)
    val selectedColors = defaultColors.copy(textColor = MaterialTheme.colors.onPrimary, backgroundColor = MaterialTheme.colors.primary)
    val holidayColors = defaultColors.copy(textColor = MaterialTheme.colors.error)
    Column(Modifier.padding(contentPadding).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Image(painterResource(R.drawable.ic_arrows_right), "previous", Modifier.clickable(onClick = onPreviousMonthClick))
            Text(
                "${first.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} ${first.year}",
                color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Bold,
            )
            Image(painterResource(R.drawable.ic_arrows_left), "next", Modifier.clickable(onClick = onNextMonthClick))
        }
        WeekDayNames()
        // Six weeks a month; without showSixFixedWeeks, a week wholly of the next month is left out.
        month?.dayList?.chunked(7)?.filter { week -> config.showSixFixedWeeks || week.any { it.isCurrentMonth } }?.forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { day ->
                    Box(Modifier.weight(1f)) {
                        // The days of the neighbouring months keep their place, blank and not clickable.
                        val events = if (day.isCurrentMonth) uiState.monthEvents.getOrNull(day.dayInMonth - 1).orEmpty() else emptyList()
                        val click = if (day.isCurrentMonth) Modifier.clickable { onDayClick(CalendarDate(config.viewCalendarType, day.year, day.month, day.dayInMonth)) } else Modifier
                        // Keyed by the day, so that a cell's remembered colours are its own day's when the month changes.
                        key(day.jdn) {
                            Box(click) {
                                DayContent(day, selected?.julianDay ?: -1L, events.isNotEmpty(), day.isWeekend, day.isCurrentMonth, defaultColors, todayColors, selectedColors, holidayColors)
                            }
                        }
                    }
                }
            }
        }
        val selectedEvents = if (selected != null && selected.year == first.year && selected.month == first.month) uiState.monthEvents.getOrNull(selected.day - 1) else null
        EventsSection(selectedEvents.orEmpty())
    }
}
