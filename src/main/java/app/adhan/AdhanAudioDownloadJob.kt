package app.adhan

import book.BookState
import book.BookViewModel
import calendarsystem.CalendarType
import data.EventDataSource
import calendar.CalendarDate
import app.book.model.EventEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.EventItem
import kotlin.math.min

// Loads the events of every day of the given Persian month concurrently.
fun loadMonthEvents(
    year: Int,
    month: Int,
    eventDataSource: EventDataSource
): suspend CoroutineScope.() -> List<List<EventItem>> = {
    val start = CalendarDate(CalendarType.PERSIAN, year, month, 1)
    val end = CalendarDate(start.timeMillis, start.timeZone, CalendarType.PERSIAN)
    // Move to the last day of the month.
    end.addMonths(1)
    end.addDays(-1)
    val days = ArrayList<Deferred<List<EventEntity>>>()
    for (day in start.day..end.day) {
        // Each day is queried in its own coroutine; awaitAll keeps the results in day order,
        // starting at day 1.
        days.add(async { eventDataSource.getEvents(year, month, day) })
    }
    days.awaitAll().map { events ->
        events.map { EventItem(it.title, it.isHoliday) }
    }
}

// Runs the steps one after another and reports the overall progress in percent.
suspend fun runWithProgress(
    total: Int,
    onProgress: suspend (Int) -> Unit,
    step: suspend (index: Int, onStepProgress: suspend (Int) -> Unit) -> Unit
) {
    var completed = 0f
    for (index in 0 until total) {
        // With total 4, one step done and step progress 50, this reports 25 + 50 / 4 = 37, since
        // the second term uses integer division.
        step(index) { progress ->
            onProgress((completed / total * 100 + progress / total).toInt())
        }
        // Counted only after the step returns, so a step's own progress is added on top of the
        // finished steps.
        completed++
    }
}

// Stores the page clamped to the book's page count and, when set, its last page.
fun saveBookProgress(
    viewModel: BookViewModel,
    book: BookState,
    page: Int
): suspend CoroutineScope.() -> Unit = block@{
    val bookId = book.id
    val repository = viewModel.repository
    // Nothing is saved when the book has no details.
    val details = repository.L(bookId) ?: return@block
    repository.U(bookId, min(page, details.pageCount))
    val lastPage = book.lastPage
    // A last page of zero or below is never stored.
    if (lastPage > 0) {
        repository.a.updateLastPage(lastPage, bookId)
    }
}
