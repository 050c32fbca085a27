package app.delegate

import androidx.paging.PagingSource
import calendar.CalendarDate
import calendar.model.CalendarConfig
import calendar.paging.CalendarPagingSource
import calendarsystem.CalendarType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar's month rows and pages: six weeks from Saturday, the country's weekend and the listed holidays. */
@RunWith(RobolectricTestRunner::class)
class CalendarMonthRowsTest {
    @Test
    fun monthRowsMarkTheCountrysWeekendAndTheHolidays() {
        val holder = DelegateHolder(ef.a_2(b = mapOf("PERSIAN-0-13" to true)))
        val config = CalendarConfig(CalendarType.PERSIAN, countryName = "UNITED_STATES")
        holder.applyCountryConfig(config)
        val days = holder.buildMonthRows((1403 - 1) * 12, 1).single().dayList
        val inMonth = days.filter { it.isCurrentMonth }
        assertEquals(42, days.size)
        // Farvardin 1403 begins on a Wednesday, the fifth day of a week from Saturday.
        assertEquals(4, days.indexOfFirst { it.isCurrentMonth })
        assertEquals((1..31).toList(), inMonth.map { it.dayInMonth })
        assertEquals(inMonth.filter { it.dayInWeek <= 1 || it.dayInMonth == 13 }, inMonth.filter { it.isWeekend })
        // A holiday on Ordibehesht 11 leaves Esfand 1 a working day.
        val esfand = DelegateHolder(ef.a_2(b = mapOf("PERSIAN-1-11" to true))).apply { applyCountryConfig(config) }
            .buildMonthRows((1403 - 1) * 12 + 11, 1).single().dayList.filter { it.isCurrentMonth }
        assertEquals(esfand.filter { it.dayInWeek <= 1 }, esfand.filter { it.isWeekend })

        // A first load centres its pages on the date's month.
        val page = runBlocking {
            CalendarPagingSource(config, holder, CalendarDate(CalendarType.PERSIAN, 1403, 0, 10))
                .load(PagingSource.LoadParams.Refresh(null, 3, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf("140211", "140300", "140301"), page.data.map { it.id })
    }
}
