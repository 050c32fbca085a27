/*
 * Pages calendar grid days by month index, where a key is (year - 1) * 12 + month of the stored
 * date in the view calendar. Construction applies the country config to the repository before any
 * load. Refresh centers a window on that month, prepend covers up to five earlier months, and
 * append moves forward. Each range goes to buildMonthRows as a start and a month count.
 */
package calendar.paging

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.delegate.DelegateHolder

import calendar.CalendarDate
import calendar.model.CalendarConfig


class CalendarPagingSource(
   private var config: CalendarConfig,
   private val repository: DelegateHolder,
   private var date: CalendarDate,
) : PagingSource<Int, CalendarGridDay>() {

   init {
      repository.applyCountryConfig(config)
   }


   override fun getRefreshKey(state: PagingState<Int, CalendarGridDay>): Int? {
      // Keys are month indexes counted from the first month of year 1
      val date1 = config.viewCalendarType.converter.fromJulianDay(date.julianDay)
      // Example: year 1403, month 2 gives 1402 * 12 + 2 = 16826. The state's anchorPosition is
      // only logged.
      val key = (date1.year - 1) * 12 + date1.month
      Log.d("CalendarPagingSource", "getRefreshKey: $key    $date ${state.anchorPosition}")
      return key
   }

   override suspend fun load(
      params: LoadParams<Int>,
   ): LoadResult<Int, CalendarGridDay> {
      return try {
         val anchorPosition = params.key
            ?: run {
               val date1 = config.viewCalendarType.converter.fromJulianDay(date.julianDay)
               (date1.year - 1) * 12 + date1.month
            }

         val loadCount = params.loadSize
         Log.d(
            "CalendarPagingSource",
            "load: $anchorPosition  $loadCount  ${params::class.simpleName}",
         )

         val (start, prevKey, nextKey) = when (params) {
            is LoadParams.Append -> {
               Triple(anchorPosition, params.key, anchorPosition + params.loadSize)
            }

            is LoadParams.Prepend -> {
               // Clamped at 0, where prevKey becomes null and prepending stops.
               val start = maxOf(anchorPosition - 5, 0)
               val prevKey = if (start > 0) start else null
               Triple(start, prevKey, anchorPosition)
            }

            is LoadParams.Refresh -> {
               // Center the first page around the anchor month
               val start = maxOf(anchorPosition - params.loadSize / 2, 0)
               val prevKey = if (start > 0) start else null
               // Example: anchor 100 and loadSize 30 give start 85, prevKey 85 and nextKey 115.
               Triple(start, prevKey, start + params.loadSize)
            }
         }

         // The count is nextKey - start, so a full prepend asks for 5 months.
         val delegateDays =
            repository.buildMonthRows(start, nextKey - start)

         LoadResult.Page(
            data = delegateDays,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = Int.MIN_VALUE,
            itemsAfter = Int.MIN_VALUE,
         )
      } catch (e: Exception) {
         // A failing load becomes an error page instead of a thrown exception.
         LoadResult.Error(e)
      }
   }
}
