/*
 * Converts a day number jdn into a PersianDate using the list of month start days returned by the
 * repository's syncDays. Inside that list the month is found by binary search. Beyond either end,
 * months are projected as alternating 29- and 30-day lengths, stepping whole 59-day pairs first.
 * The month count reached is offset and split by 12 into year and month, and the day is counted
 * from the month's start, which is day 1.
 */
package app.calendar

import app.adhan.IslamicCalendarRepository
import app.date.PersianDate

class PersianDateConverter(private val monthStarts: IslamicCalendarRepository) {

    suspend fun toPersianDate(jdn: Long): PersianDate {
        // The list needs at least two ascending entries. binarySearch relies on the order, the
        // outer branches read a neighbour of each end, and an empty list makes first() throw.
        val monthDays = monthStarts.syncDays()

        val startBaseJdn = monthDays.first().toLong()
        val endBaseJdn = monthDays.last().toLong()

        var hijriYearDelta: Int
        val monthStartJdn: Long

        when {
            jdn in startBaseJdn..endBaseJdn -> {
                val searchResult = monthDays.binarySearch(jdn.toInt())
                // A hit uses the matched start, while a miss gives the insertion point, whose
                // predecessor is the last start before jdn. For example, starts 100, 129, 159 and
                // jdn 140 give index 2, start 129 and day 12.
                val index = if (searchResult >= 0) searchResult + 1 else -searchResult - 1
                hijriYearDelta = index
                monthStartJdn = monthDays[index - 1].toLong()
            }
            jdn > endBaseJdn -> {
                val lastIndex = monthDays.lastIndex
                var lastJdn = monthDays[lastIndex].toLong()
                val lastLen = (lastJdn - monthDays[lastIndex - 1]).toInt()

                val daysSince = jdn - lastJdn
                val cycles = daysSince / 59L
                val remaining = daysSince % 59L

                hijriYearDelta = monthDays.size + (2 * cycles).toInt()
                lastJdn += cycles * 59L
                // The month after the last listed one takes the other length. For example, with a
                // 30-day last month and jdn 70 days on, one 59-day cycle leaves 11 days, which is
                // under 29, so the day is 12.
                val firstLen = if (lastLen == 29) 30 else 29
                if (remaining >= firstLen) {
                    lastJdn += firstLen.toLong()
                    hijriYearDelta += 1
                }
                monthStartJdn = lastJdn
            }
            else -> {
                val firstLen = (monthDays[1] - startBaseJdn).toInt()

                val daysBefore = startBaseJdn - jdn
                val cycles = daysBefore / 59L
                val remaining = daysBefore % 59L

                hijriYearDelta = 1 - (2 * cycles).toInt()
                var firstJdn = startBaseJdn - cycles * 59L
                val nextLen = if (firstLen == 29) 30 else 29
                if (remaining > 0L) {
                    firstJdn -= nextLen.toLong()
                    hijriYearDelta -= 1
                    if (remaining > nextLen) {
                        firstJdn -= (if (nextLen == 29) 30 else 29).toLong()
                        hijriYearDelta -= 1
                    }
                }
                monthStartJdn = firstJdn
            }
        }

        val hijriYear = 16259 + hijriYearDelta
        // Floor division and floor modulo by 12.
        var persianYear = hijriYear / 12
        if (hijriYear - 12 * persianYear != 0 && ((hijriYear xor 12) shr 31 or 1) < 0) {
            persianYear -= 1
        }
        persianYear += 1
        val hijriMonthRem = hijriYear % 12
        val persianMonth = if (hijriMonthRem == 0) 0 else if (((hijriYear xor 12) shr 31 or 1) > 0) hijriMonthRem else hijriMonthRem + 12
        val dayOfMonth = (jdn - monthStartJdn + 1L).toInt()

        return PersianDate(persianYear, persianMonth, dayOfMonth)
    }
}
