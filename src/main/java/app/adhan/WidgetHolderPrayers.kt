package app.adhan

import app.content.Prayer
import calendar.CalendarDate

/**
 * The prayers of [date]'s week day, for the daily widget's prayers tab; the week day is the one
 * that the date's weekday names are indexed by (its Julian Day modulo 7).
 */
suspend fun WidgetHolder.getPrayers(date: CalendarDate): List<Prayer> =
    repository.getPrayers((date.julianDay % 7).toInt()).map { Prayer(it.chapterId, it.name) }
